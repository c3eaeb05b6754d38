/*
 * Fetches a single comment by id and publishes it through mutableLiveData, showing the inherited
 * loading indicator for the length of the request. The request goes through
 * ComRep.postEncryptJsonAsync with a one-field JSON body rather than through CdmRep. A failure
 * hides the indicator and shows the error as a toast without touching the stored comment.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.PerDiaComment;
import com.quamelin.cdm.network.ComRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;

public class PerDiaCommentViewModel extends BaseViewModel {
    private final MutableLiveData<PerDiaComment> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<PerDiaComment> getMutableLiveData() {
        return mutableLiveData;
    }

    public void loadPerDiaComment(String commentId) {
        loadingIndicate.setValue(true);

        JsonObject jsonObject = new JsonObject();
        // comment_id is the only key sent. A null commentId is added as a JSON null by Gson.
        jsonObject.addProperty("comment_id", commentId);
        ComRep.postEncryptJsonAsync(
                "https://www.health-service.example/cdm/index.php?option=com_pd&task=getComment&view=app",
                jsonObject,
                new ResultCallback<PerDiaComment>() {
                    @Override
                    public void onResponse(PerDiaComment response) {
                        loadingIndicate.setValue(false);
                        mutableLiveData.setValue(response);
                    }

                    @Override
                    public void onFailure(String error) {
                        loadingIndicate.setValue(false);
                        Toaster.showShort(error);
                    }
                }
        );
    }
}
