/*
 * Gson writes the fields under the JSON keys comment_id, body, drainage_fluid and
 * tube_outlet_abnormal. Callers fill the three lists through the getters, which hand out the
 * object's own lists, not copies.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of com_pd postComment: the comment id and the values of the checked options.
 */
public class PerDiaCmtUpload {
    @SerializedName("comment_id")
    private String commentId;
    /**
     * The lists are final and start empty, so a list nobody fills is sent as an empty array rather
     * than null.
     */
    private final List<String> body = new ArrayList<>();
    @SerializedName("drainage_fluid")
    private final List<String> drainageFluid = new ArrayList<>();
    @SerializedName("tube_outlet_abnormal")
    private final List<String> tubeOutletAbnormal = new ArrayList<>();

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public List<String> getBody() {
        return body;
    }

    public List<String> getDrainageFluid() {
        return drainageFluid;
    }

    public List<String> getTubeOutletAbnormal() {
        return tubeOutletAbnormal;
    }
}
