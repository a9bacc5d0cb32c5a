/*
 * Decoder contract that adds loop setup and stream-parameter setup to the AAC decode-done
 * callback.
 */
package com.elmetra.mirror.manager.P;

import com.elmetra.mirror.manager.media.AACDecoder;

public interface IDecode extends AACDecoder.OnDecodeDone {

    void beforeLoop();

    void init(int ChannelMode, int EncodeFormat, int ChannelCount, int ByteRate, int SampleRate, int TotalLen);
}
