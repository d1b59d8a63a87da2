// Stand-in for the missing part of the bundled CocoaWifi SDK: what DownloadTask's transfer loop ends with.
package com.zennora.sdk.custom.other;

class TransferResult {

    final DownloadService service;
    final long writeCount;
    final boolean progressComplete;

    TransferResult(final DownloadService service, final long writeCount, final boolean progressComplete) {
        this.service = service;
        this.writeCount = writeCount;
        this.progressComplete = progressComplete;
    }
}
