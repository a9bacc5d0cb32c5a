/*
 * Decides for each audio packet whether to play it, skip it or wait, by comparing its pts with the
 * last video pts held in the companion. setVideoPts records that pts, and resetPts sets it to 0.
 * While it is 0, every non-silent packet gets FINISH until a nonzero video pts arrives. Packets
 * that look silent are skipped before any timing check.
 */
package com.elmetra.mirror.manager.server

import com.elmetra.base.utils.LogUtil

class SyncUtil {
    companion object{
        private const val TAG="SyncUtil"
        const val SYNC_ACTION_FINISH=0
        const val SYNC_ACTION_SKIP=1
        const val SYNC_ACTION_WAIT=2
        /**
         * Shared by all callers; 0 means no video pts yet.
         */
        private var lastVideoPts:Long = 0

        fun setVideoPts(pts:Long){
            lastVideoPts=pts
            LogUtil.i(TAG,"setVideoPts pts="+pts)
        }

        /**
         * 判断当前语音包是否可播放
         * realVoicePts = 语音包时间戳 / calPtsRatio(voicePts, lastVideoPts)
         * diff = realVoicePts - lastVideoPts
         * @param      voicePts    语音包时间戳
         * @return     diff，任一时间戳为0时返回0
         */
        private fun canPlayVoice(voicePts:Long):Long{
            if(voicePts ==0L ||lastVideoPts==0L) return 0
            // Example: voicePts 5,000,000 and lastVideoPts 4,900 give ratio 1000, realVoicePts
            // 5000 and diff 100, so getSyncAction returns WAIT.
            val realVoicePts=voicePts/ calPtsRatio(voicePts, lastVideoPts);
            LogUtil.i(TAG,"realVoicePts="+realVoicePts+" lastVideoPts="+lastVideoPts+" diff="+(realVoicePts-lastVideoPts))
            return realVoicePts- lastVideoPts
        }

        /**
         * 判断当前音频数据包的同步动作
         *
         */
        fun getSyncAction(datas:ByteArray,voicePts:Long):Int{

            LogUtil.i(TAG,"音画同步中")
            if(datas.size<=13){
                LogUtil.i(TAG,"音画同步结束-ios-当前无声音")
                return SYNC_ACTION_SKIP
            } else {
                val checkByte=datas.getOrNull(15);
                // The size check guards indexes 16 to 20; six equal bytes at 15 to 20 are taken as
                // silence.
                if(datas.size > 20
                && datas[16] == checkByte
                && datas[17] == checkByte
                && datas[18] == checkByte
                && datas[19] == checkByte
                && datas[20]==checkByte){
                    LogUtil.i(TAG,"音画同步结束-android-当前无声音 checkByte="+checkByte)
                    return SYNC_ACTION_SKIP
                } else {
                    val diff=canPlayVoice(voicePts)
                    // Audio more than 100 pts units behind is skipped, up to level plays, and
                    // ahead waits.
                    if(diff < -100){
                        LogUtil.i(TAG,"音画同步-跳过")
                        return SYNC_ACTION_SKIP;
                    } else if(diff<=0){
                        LogUtil.i(TAG,"音画同步-结束")
                        return SYNC_ACTION_FINISH;
                    } else {
                        LogUtil.i(TAG,"音画同步-等待")
                        return SYNC_ACTION_WAIT;
                    }
                }
            }
        }

        fun resetPts(){
            lastVideoPts=0
        }

        /**
         * 计算语音时间戳换算到视频时间戳量级的比例
         * voicePts/videoPts 大于99时按1000换算，否则为1
         * @param      voicePts   语音时间戳
         * @param      videoPts    视频时间戳
         * @return    ratio    语音包的时间戳比例
         */
        private fun calPtsRatio(voicePts:Long, videoPts:Long):Int{
            // Integer division: a ratio of 99 or less gives 1 and leaves voicePts unscaled.
            val ratio= voicePts/videoPts
            LogUtil.d(TAG,"voicePts="+voicePts+" videoPts="+videoPts+" voicePts/videoPts="+(ratio))
            if (ratio>99){
                return 1000;
            }
            return 1;
        }
    }
}
