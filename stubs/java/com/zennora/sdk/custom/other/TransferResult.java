// Stand-in for the missing part of the bundled CocoaWifi SDK: what DownloadTask's transfer loop ends with.
package com.zennora.sdk.custom.other;

class TransferResult {

    final long writeCount;
    final boolean progressComplete;

    TransferResult(final long writeCount, final boolean progressComplete) {
        this.writeCount = writeCount;
        this.progressComplete = progressComplete;
    }
}
