/*
 * Splits a flat recommendation list by object type into video, movie and music groups, and can
 * then wrap the non-empty groups as typed RecommendItem entries. Recommendations of any other type
 * are dropped, and input order is kept within each group.
 */
package com.elmetra.saasapi.util;

import com.elmetra.saasapi.bean.Recommend;
import com.elmetra.saasapi.bean.RecommendCollection;
import com.elmetra.saasapi.bean.RecommendItem;
import com.elmetra.saasapi.bean.enu.ObjectType;

import java.util.ArrayList;
import java.util.List;

public class RecommendSortUtil {
    public static RecommendCollection sortRecommendToCollection(List<Recommend> recommends) {
        RecommendCollection collection = new RecommendCollection();
        // Null or empty input returns the new collection without setting any of its three lists.
        if (recommends == null || recommends.size() == 0)
            return collection;

        List<Recommend> videoRecommends = new ArrayList<>();
        List<Recommend> movieRecommends = new ArrayList<>();
        List<Recommend> musicRecommends = new ArrayList<>();

        for (Recommend recommend : recommends) {
            Recommend.Value value = recommend.getRealValue();
            // These are three separate tests rather than an else-if chain; a recommendation lands
            // in whichever list its type matches.
            if (value.getRealObjectType() == ObjectType.VIDEO) {
                videoRecommends.add(recommend);
            }
            if (value.getRealObjectType() == ObjectType.MOVIE) {
                movieRecommends.add(recommend);
            }
            if (value.getRealObjectType() == ObjectType.MUSIC) {
                musicRecommends.add(recommend);
            }
        }


        collection.setVideoRecommends(videoRecommends);
        collection.setMovieRecommends(movieRecommends);
        collection.setMusicRecommends(musicRecommends);

        return collection;
    }

    /**
     * For example, movie A, video B and movie C give the groups video [B], movie [A, C] and music
     * []. The result is then VIDEO with [B] followed by MOVIE with [A, C]: empty groups are left
     * out and the order is always video, movie, music.
     */
    public static List<RecommendItem> sortRecommendToItem( List<Recommend> recommends ){
        List<RecommendItem> recommendItems = new ArrayList<>();
        RecommendCollection recommendCollection = sortRecommendToCollection(recommends);

        List<Recommend> videoRecommends = recommendCollection.getVideoRecommends();
        List<Recommend> movieRecommends = recommendCollection.getMovieRecommends();
        List<Recommend> musicRecommends = recommendCollection.getMusicRecommends();

        if (videoRecommends.size() > 0) {
            recommendItems.add(new RecommendItem(ObjectType.VIDEO, videoRecommends));
        }
        if (movieRecommends.size() > 0) {
            recommendItems.add(new RecommendItem(ObjectType.MOVIE, movieRecommends));
        }
        if (musicRecommends.size() > 0) {
            recommendItems.add(new RecommendItem(ObjectType.MUSIC, musicRecommends));
        }
        LogUtil.d("sortRecommendToItem...  videoSize: " + videoRecommends.size() +
                ", movieSize: " + movieRecommends.size() + ", musicSize: " + musicRecommends.size());
        return recommendItems;
    }
}
