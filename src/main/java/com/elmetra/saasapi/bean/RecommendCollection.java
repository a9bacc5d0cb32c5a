/*
 * Groups recommendations into three lists, for video, movie and music. Each list starts as an
 * empty ArrayList.
 */
package com.elmetra.saasapi.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * RecommendCollection
 *
 * @Description 推荐类集合
 */
public class RecommendCollection {

    public RecommendCollection() {
    }

    /**
     * Because the lists are created up front, the getters return a non-null list until a setter
     * stores null.
     */
    private List<Recommend> videoRecommends = new ArrayList<>();
    private List<Recommend> movieRecommends = new ArrayList<>();
    private List<Recommend> musicRecommends = new ArrayList<>();

    /**
     * Returns the live list, so adding to it changes this object. The setters replace the
     * reference rather than copying the list.
     */
    public List<Recommend> getVideoRecommends() {
        return videoRecommends;
    }

    public void setVideoRecommends(List<Recommend> videoRecommends) {
        this.videoRecommends = videoRecommends;
    }

    public List<Recommend> getMovieRecommends() {
        return movieRecommends;
    }

    public void setMovieRecommends(List<Recommend> movieRecommends) {
        this.movieRecommends = movieRecommends;
    }


    public List<Recommend> getMusicRecommends() {
        return musicRecommends;
    }

    public void setMusicRecommends(List<Recommend> musicRecommends) {
        this.musicRecommends = musicRecommends;
    }


}
