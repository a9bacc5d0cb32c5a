/*
 * Shows five fixed help questions from string resources in a vertical list and opens
 * QuestionDetailActivity for the one tapped. onCreate must run setupView before initData, because
 * initData hands the strings to the adapter that setupView creates.
 */
package com.elmetra.play.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.base.BaseActivity;
import com.elmetra.dms.R;
import com.elmetra.play.adapter.HelpCenterListItemAdapter;
import com.elmetra.play.adapter.SpaceItemDecoration;
import com.elmetra.play.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity {

    private TitleView titleView;
    private RecyclerView recyclerView;
    private HelpCenterListItemAdapter recyclerAdapter;
    private List<String> list = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        setupView();
        initData();
    }

    /**
     * Adds questions 1 to 5 in order, so a row's position is its question number minus one;
     * recyclerAdapter is null until setupView has run.
     */
    void initData() {
        list.add(getResources().getString(R.string.question_1));
        list.add(getResources().getString(R.string.question_2));
        list.add(getResources().getString(R.string.question_3));
        list.add(getResources().getString(R.string.question_4));
        list.add(getResources().getString(R.string.question_5));
        recyclerAdapter.setData(list);
        recyclerAdapter.notifyDataSetChanged();
    }

    void setupView() {
        titleView=findViewById(R.id.title_view);
        titleView.setTitleText(getResources().getString(R.string.title_help_center));
        recyclerView=findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2));
        recyclerAdapter = new HelpCenterListItemAdapter(this);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setIOnItemSelectedListener((object, index) -> {
            Intent intent=new Intent(this,QuestionDetailActivity.class);
            // Sends a one-based number: tapping the first row (index 0) puts 1 under "index",
            // which matches question_1.
            intent.putExtra("index",index+1);
            startActivity(intent);
        });
    }

}
