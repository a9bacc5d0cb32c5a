/*
 * Shows one FAQ entry: the question and answer strings are picked at runtime by an index passed in
 * the launching Intent. onCreate looks up the views before initData fills them.
 */
package com.elmetra.play.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.elmetra.base.BaseActivity;
import com.elmetra.dms.R;
import com.elmetra.play.widget.TitleView;

public class QuestionDetailActivity extends BaseActivity  {
    private TitleView titleView;
    private TextView question_tv,answer_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        setupView();
        initData();
    }

    void setupView(){
        titleView = findViewById(R.id.title_view);
        question_tv = findViewById(R.id.question_tv);
        answer_tv = findViewById(R.id.answer_tv);
    }

    void initData(){
        titleView.setTitleText(getResources().getString(R.string.title_question_detail));
        // A missing "index" extra falls back to 1, so the first question is shown.
        int questionIndex = getIntent().getIntExtra("index", 1);
        // Resources are found by name, for example index 3 gives question_3 and answer_3. An
        // unknown name yields 0, and getString(0) then throws Resources.NotFoundException.
        int questionResId = getResources().getIdentifier("question_"+questionIndex, "string",
                getPackageName());
        int answerResId = getResources().getIdentifier("answer_"+questionIndex, "string",
                getPackageName());
        // The question is prefixed with "Q" and a full-width colon.
        question_tv.setText("Q\uff1a"+getResources().getString(questionResId));
        answer_tv.setText(getResources().getString(answerResId));
    }
}
