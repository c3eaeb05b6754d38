/*
 * Dialog shown after health education is completed, telling the user what share of patients they
 * surpassed. newInstance reads the "rank_percent" value from a JSON object into the fragment
 * arguments, onCreate reads it back into describe, and onActivityCreated puts it into the
 * sentence.
 */
package com.quamelin.cdm.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.databinding.HealthEduCompleteDialogBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HealthEduCompleteDialog extends DialogFragment {
    private HealthEduCompleteDialogBinding binding;
    private String describe;

    @NonNull
    public static HealthEduCompleteDialog newInstance(JsonObject jsonObject) {
        Bundle bundle = new Bundle();
        JsonElement percentElement = jsonObject.get("rank_percent");
        // A missing key becomes an empty string, which later leaves the layout's default text.
        String percent = percentElement == null ? "" : percentElement.getAsString();
        bundle.putString("describe", percent);
        HealthEduCompleteDialog dialogFragment = new HealthEduCompleteDialog();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            describe = getArguments().getString("describe");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HealthEduCompleteDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!TextUtils.isEmpty(describe)) {
            // The value is inserted as is: "85%" gives "超越了全国85%的病友哦", i.e. "surpassed 85% of
            // patients nationwide".
            String str = String.format("超越了全国%1$s的病友哦", describe);
            binding.tvDescribe.setText(str);
        }
    }
}
