/*
 * Sorts incoming byte packets into a video list and a voice list by the int at their start, and
 * wraps each one in a pooled pack. Consumers can take, peek or clear these lists. The constructor
 * flags choose the lists once: either two blocking LinkBlockBufferLists of 200, or a dropping
 * VideoBufferList of 200 plus a TempBufferList of 20000. The companion serializes a Writable back
 * into bytes.
 */
package com.elmetra.mirror.manager.server

import com.elmetra.base.utils.LogUtil
import com.elmetra.mirror.manager.io.DataInputStreamBuffer
import com.elmetra.mirror.manager.io.DataOutputStreamBuffer
import com.elmetra.mirror.manager.io.VideoPack
import com.elmetra.mirror.manager.io.VideoPackPool
import com.elmetra.mirror.manager.io.VoicePackPool
import com.elmetra.mirror.manager.io.Writable
import com.elmetra.mirror.manager.util.BufferList
import com.elmetra.mirror.manager.util.LinkBlockBufferList
import com.elmetra.mirror.manager.util.TempBufferList
import java.io.IOException

class DataPackList(
    private var block: Boolean = false,
    private var clearWhenFull: Boolean = false
) {
    /**
     * Both lists are assigned in init during construction, so they are set before any other method
     * runs.
     */
    private lateinit var bufferListVideo: BufferList<Writable>
    private lateinit var bufferListVoice: BufferList<Writable>
    val _vsync = VSyncHelper()
    /** 类型常量 */
    val TYPE_VIDEO = 1
    val TYPE_VOICE = 2

    init {
        init()
    }

    private fun init() {
        if (block) {
            bufferListVideo = LinkBlockBufferList(200)
            bufferListVoice = LinkBlockBufferList(200)
        } else {
            bufferListVideo = VideoBufferList(200)
            (bufferListVideo as TempBufferList<*>).setClearWhenFull(clearWhenFull)
            bufferListVoice = TempBufferList(20000)
            (bufferListVoice as TempBufferList<*>).setClearWhenFull(clearWhenFull)
        }
    }


    /** 从视频列表取出一帧 */
    fun getVideoPack(): Writable? {
        return bufferListVideo.lastValue()
    }

    /** 查看视频帧 */
    fun peekVideoPack(): Writable? {
        return bufferListVideo.peek()
    }

    /** 获取视频列表 */
    fun getVideoPackList(): BufferList<Writable> {
        return bufferListVideo
    }

    /** 获取音频列表 */
    fun getAudioPackList(): BufferList<Writable> {
        return bufferListVoice
    }

    /** 从音频列表取出一帧 */
    fun getVoicePack(): Writable? {
        return bufferListVoice.lastValue()

    }

    /* --------------------------- 数据填充 --------------------------- */

    fun putDataPack(_object: ByteArray) {
        val dataInputBuffer = DataInputStreamBuffer(_object)
        // Only the leading int is read to pick the list, and the whole array, type included, goes
        // to the pool. Any other type is dropped without a log.
        val buffType = dataInputBuffer.readInt()
        dataInputBuffer.close()

        if (buffType == TYPE_VIDEO) {
            bufferListVideo.push(VideoPackPool.acquire(_object))
        } else if (buffType == TYPE_VOICE) {
            bufferListVoice.push(VoicePackPool.acquire(_object))
        }
    }


    fun clear() {
        bufferListVideo.clear()
        bufferListVoice.clear()
    }
    /* --------------------------- 静态构造方法 --------------------------- */
    companion object {

        /** 构造视频帧数据包 */
        fun buildVideoPack(writable: Writable): ByteArray {
            val dataOutputStream = DataOutputStreamBuffer()
            // The bytes are taken with toByteArray before close; buildVoicePack repeats the same
            // steps.
            writable.write(dataOutputStream)
            val tmp = dataOutputStream.toByteArray()
            dataOutputStream.close()
            return tmp
        }

        /** 构造音频帧数据包 */
        @Throws(IOException::class)
        fun buildVoicePack(writable: Writable): ByteArray {
            val dataOutputStream = DataOutputStreamBuffer()
            writable.write(dataOutputStream)
            val tmp = dataOutputStream.toByteArray()
            dataOutputStream.close()
            return tmp
        }
    }



    /* --------------------------- 内部类 --------------------------- */

    /**
     * 视频列表实现，队列满时清空并丢弃后续数据，直到遇到关键帧
     */
    class VideoBufferList : TempBufferList<Writable> {
        /**
         * Set after an overflow and cleared only when a frame passing the check below is accepted.
         */
        private var startDrop: Boolean = false
        constructor(len: Int) : super(len)

        override fun push(t: Writable) {
            setLock()
            if(startDrop) {
                // The cast assumes every pushed item is a VideoPack. The low five bits of
                // frames[4] are read as an H.264 NAL unit type, and only 5, 7 or 8 (IDR slice,
                // SPS, PPS) end the drop.
                val videoPack = t as VideoPack
                val headByte =   (videoPack.frames[4]).toInt() and 0x1f
                if(headByte ==5 || headByte==7 ||headByte==8){
                    // If offer fails, dropping continues and the next matching frame is tried.
                    if(queue.offer(t)) {
                        startDrop = false
                    } else {
                        LogUtil.i("video push", "droping data");
                    }
                } else {
                    LogUtil.i("video push", "droping data");
                }
            } else {
                // With maxLength 200, the push that finds 200 queued frames discards them all, yet
                // still queues its own frame at the offer below.
                if (queue.size >= maxLength) {
                    queue.clear()
                    startDrop = true
                    LogUtil.i("video push", "droping data");
                }
                queue.offer(t)
            }
            unLock()
        }
    }


}
