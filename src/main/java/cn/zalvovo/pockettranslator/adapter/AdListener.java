/*
 * Single-method callback for an advert event, handed to each advert row.
 */
package cn.zalvovo.pockettranslator.adapter;

public interface AdListener {
    void onAdEvent();
}
