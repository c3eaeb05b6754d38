/*
 * Runs a quiz over the questions of a HealthEduFile passed as a parcelable extra, one question at
 * a time. initView queues the questions and counts them. showNextQuestion runs once on create and
 * then on each next-button tap. Each shown question gets a new TestRecord, which the option click
 * handlers fill in. After the last question is answered, the next tap posts the whole
 * HealthEduTest as JSON; on success it opens the assessment screen with the response and closes
 * this one.
 */
package com.quamelin.cdm.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.quamelin.cdm.databinding.ActivityHealthTestBinding;
import com.quamelin.cdm.databinding.ItemHealthTestMultiBinding;
import com.quamelin.cdm.databinding.ItemHealthTestSingleBinding;
import com.quamelin.cdm.entity.HealthEduFile;
import com.quamelin.cdm.entity.HealthEduTest;
import com.quamelin.cdm.entity.HealthQuestion;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.JsonElement;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import java.util.LinkedList;
import java.util.Queue;

public class HealthTestActivity extends BaseActivity {

    private ActivityHealthTestBinding binding;
    /**
     * FIFO queue, so questions are shown in the order the file lists them.
     */
    private final Queue<HealthQuestion> questionQueue = new LinkedList<>();
    /**
     * Collects one TestRecord per shown question and is serialized whole when saving.
     */
    private final HealthEduTest healthTest = new HealthEduTest();
    /**
     * Record for the question on screen; it is null until the first question is shown, which lets
     * showNextQuestion skip its checks on that first call.
     */
    private HealthEduTest.TestRecord testRecord;
    private int totalQuestion;
    /**
     * One-based number of the question on screen, compared with totalQuestion to detect the last
     * question.
     */
    private int questionIndex;

    public static Intent newIntent(Context context, HealthEduFile healthEduFile) {
        Intent intent = new Intent(context, HealthTestActivity.class);
        intent.putExtra("healthEduFile", healthEduFile);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
        showNextQuestion();
    }

    private void initView() {
        try {
            ImmersionBar.with(this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(true)
                    .init();
            HealthEduFile healthEduFile = getIntent().getParcelableExtra("healthEduFile");
            // With no test list, the queue stays empty and totalQuestion stays 0, so the first
            // poll returns null and no question is shown.
            if (healthEduFile.getHealthEduTest() != null) {
                healthTest.setTitle(healthEduFile.getTitle());
                healthTest.setFileId(healthEduFile.getFileId());
                totalQuestion = healthEduFile.getHealthEduTest().size();
                for (HealthQuestion healthQuestion : healthEduFile.getHealthEduTest()) {
                    questionQueue.offer(healthQuestion);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        binding.tvNextStep.setOnClickListener(v -> showNextQuestion());
        binding.toolbar.setOnBackListener(v -> finish());
    }

    private void showNextQuestion() {
        // Blocks moving on until the current question has at least one selected answer; the toast
        // asks the user to choose an answer.
        if (testRecord != null && testRecord.getUserAnswers().size() == 0) {
            Toaster.showShort("请选择答案后继续");
            return;
        }

        // Once the last question is on screen and answered, the tap saves instead of polling; with
        // 3 questions, taps at index 1 and 2 advance and the tap at index 3 saves.
        if (testRecord != null && questionIndex == totalQuestion) {
            saveHealthEduTest();
            return;
        }

        HealthQuestion healthQuestion = questionQueue.poll();
        if (healthQuestion == null) {
            return;
        }
        questionIndex++;
        testRecord = new HealthEduTest.TestRecord();
        // The record joins healthTest as soon as the question is shown, before any answer is
        // picked.
        healthTest.getTestRecord().add(testRecord);
        binding.questionContainer.removeAllViews();
        binding.tvQuestionTitle.setText(healthQuestion.getQuestion());
        binding.tvCurrentProgress.setText(String.format("%1$s/%2$s", questionIndex, totalQuestion));
        // The button label switches to the save text on the last question and reads "next" before
        // that.
        binding.tvNextStep.setText(questionIndex == totalQuestion ? "保存" : "下一步");

        for (String item : healthQuestion.getAnswers()) {
            // Exactly one correct answer selects the single-choice layout; any other count uses
            // the multi-choice layout.
            if (healthQuestion.getCorrectAnswers().size() == 1) {
                ItemHealthTestSingleBinding singleChoiceBinding = ItemHealthTestSingleBinding
                        .inflate(getLayoutInflater(), binding.questionContainer, true);
                singleChoiceBinding.tvQuestion.setText(item);
                singleChoiceBinding.getRoot().setOnClickListener((v) -> {
                    // Children are added in answer order to a cleared container, so child index i
                    // lines up with answer i.
                    for (int i = 0; i < binding.questionContainer.getChildCount(); i++) {
                        View child = binding.questionContainer.getChildAt(i);
                        child.setSelected(child == v);
                        if (child == v) {
                            // A single-choice pick replaces any earlier answer, so the record
                            // holds exactly one.
                            testRecord.getUserAnswers().clear();
                            testRecord.setQuestionId(healthQuestion.getQuestionId());
                            testRecord.getUserAnswers().add(healthQuestion.getAnswers().get(i));
                            testRecord.setIsCorrect(healthQuestion
                                    .getCorrectAnswers().contains(healthQuestion.getAnswers().get(i)));
                        }
                    }
                });
            } else {
                ItemHealthTestMultiBinding multiChoiceBinding = ItemHealthTestMultiBinding
                        .inflate(getLayoutInflater(), binding.questionContainer, true);
                multiChoiceBinding.tvQuestion.setText(item);
                multiChoiceBinding.getRoot().setOnClickListener((v) -> {
                    for (int i = 0; i < binding.questionContainer.getChildCount(); i++) {
                        View child = binding.questionContainer.getChildAt(i);
                        if (child == v) {
                            // Each tap toggles the option, and the answer is added or removed to
                            // match.
                            child.setSelected(!child.isSelected());
                            testRecord.setQuestionId(healthQuestion.getQuestionId());
                            if (child.isSelected()) {
                                testRecord.getUserAnswers().add(healthQuestion.getAnswers().get(i));
                            } else {
                                testRecord.getUserAnswers().remove(healthQuestion.getAnswers().get(i));
                            }
                            // Correct only when both lists contain each other; with correct
                            // answers {A,C}, picking {A} is wrong and picking {A,C} is right.
                            testRecord.setIsCorrect(healthQuestion.getCorrectAnswers().containsAll(testRecord.getUserAnswers())
                                    && testRecord.getUserAnswers().containsAll(healthQuestion.getCorrectAnswers()));
                        }
                    }
                });
            }
        }

        // Fades the new options in from transparent over 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.questionContainer, "alpha", 0.0F, 1.0F);
        animator.setDuration(1000);
        animator.start();
    }

    private void saveHealthEduTest() {
        changeLoading(true);
        CdmRep.getInstance().saveHealthEduTest(GsonUtils.toJson(healthTest), new ResultCallback<JsonElement>() {
            @Override
            public void onResponse(JsonElement response) {
                changeLoading(false);
                // The raw response JSON is handed to the assessment screen as a string.
                startActivity(HealthAssessmentActivity.newIntent(HealthTestActivity.this, response.toString()));
                finish();
            }

            @Override
            public void onFailure(String errorInfo) {
                // On failure the user stays on the last question, and tapping again retries the
                // save.
                changeLoading(false);
            }
        });
    }
}
