package com.elmetra.mirror.manager.media.audio;

/**
 * Place of the PCM writing task that VideoPlayThread keeps a field of; VoicePlayThread writes the
 * PCM itself, so nothing creates one.
 */
public class WriteTask {
}
