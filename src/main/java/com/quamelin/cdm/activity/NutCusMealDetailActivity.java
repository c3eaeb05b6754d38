/*
 * Hosts NutCustomizeFragment for the time period passed in the "timePeriod" extra. Leaving the
 * screen by the system back action or the toolbar goes through onBackPressed. If the customize
 * config in NutSelectMealViewModel is marked modified, a save prompt appears; otherwise the
 * activity closes normally. The activity is registered with EventBus from onCreate until
 * onDestroy, and a FinishNutSelectMeal event closes it.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ActivityNutCustomMealDetailBinding;
import com.quamelin.cdm.dialog.DoubleBtnTipDialog1;
import com.quamelin.cdm.event.FinishNutSelectMeal;
import com.quamelin.cdm.fragment.NutCustomizeFragment;
import com.quamelin.cdm.model.NutSelectMealViewModel;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NutCusMealDetailActivity extends AppCompatActivity {

    private ActivityNutCustomMealDetailBinding binding;
    /**
     * This is created in initView and read in onBackPressed to check for unsaved changes.
     */
    private NutSelectMealViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNutCustomMealDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initListener, so a finished activity no
        // longer gets events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        NutSelectMealViewModel.CustomizeConfig customizeConfig = viewModel.getCustomizeLiveData().getValue();
        // getValue is null until a value has been set. In that case back behaves normally.
        if (customizeConfig != null && customizeConfig.getIsModified()) {
            DoubleBtnTipDialog1 dialog = new DoubleBtnTipDialog1.Builder()
                    .setMainContent("您的自定义套餐已修改，是否保存？")
                    .setCancelListener(this::finish)
                    .setConfirmListener(() -> viewModel.confirmMeal(customizeConfig))
                    .build();
            dialog.show(getSupportFragmentManager(), "DoubleBtnDialog");
        } else super.onBackPressed();
    }

    /**
     * With EventBus's default thread mode, finish is called on whichever thread posts the event.
     */
    @Subscribe
    public void onMessageEvent(FinishNutSelectMeal event) {
        finish();
    }

    private void initView() {
        viewModel = new ViewModelProvider(this).get(NutSelectMealViewModel.class);

        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();

        // After recreation the fragment manager restores the old fragment. This check keeps a
        // second one from being added over it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            // The extra is null when the activity is started without it, as newIntent always sets
            // it.
            NutCustomizeFragment fragment = NutCustomizeFragment.newInstance(getIntent().getStringExtra("timePeriod"));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    private void initListener() {
        // Registration happens once, in onCreate. EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().register(this);

        // The toolbar's back button goes through onBackPressed, so it gets the same check for
        // unsaved changes.
        binding.toolbar.setOnBackListener(view -> onBackPressed());
    }

    public static Intent newIntent(Context context, String timePeriod) {
        Intent intent = new Intent(context, NutCusMealDetailActivity.class);
        // The key must match the one read in initView.
        intent.putExtra("timePeriod", timePeriod);
        return intent;
    }
}
