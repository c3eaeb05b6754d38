/*
 * Holds one advertisement's settings: whether ads are on, play and skip durations, a download time
 * limit, and string ids and URLs. No setter or constructor assigns these fields, so values can
 * only arrive through reflection, such as deserialization. Every string getter turns null into an
 * empty string, so callers need no null checks.
 */
package com.quamelin.cdm.entity;

import java.io.Serializable;

/**
 * 广告Bean
 */
public class Advertisement implements Serializable {

    // 广告开展状态(0: 关闭, 1: 开启)
    private boolean ad_status;

    // 播放时长
    private int duration;

    // 跳过时长
    private int duration_to_skip;

    // 下载时间阈值
    private int download_time_limit;

    // 广告ID
    private String advertisement_id;

    // 素材类型
    private String file_type;

    // 广告素材URL
    private String file_url;

    // 广告链接
    private String ad_url;

    // 素材封面URL
    private String ad_cover;

    /*************************************
     *
     * Getter
     *
     *************************************/

    public boolean getAdStatus() {
        // Stays false when no value was ever set, which reads as ads off.
        return ad_status;
    }

    public int getDuration() {
        return duration;
    }

    public int getSkipDuration() {
        return duration_to_skip;
    }

    public int getDownloadTimeLimit() {
        return download_time_limit;
    }

    public String getAdvertisementId() {
        return advertisement_id == null ? "" : advertisement_id;
    }

    public String getFileType() {
        return file_type == null ? "" : file_type;
    }

    public String getFileUrl() {
        return file_url == null ? "" : file_url;
    }

    public String getAdCover() {
        return ad_cover == null ? "" : ad_cover;
    }

    public String getAdUrl() {
        return ad_url == null ? "" : ad_url;
    }
}
