/*
 * Shows the homework topics passed in by the caller in a grid and, when one is tapped, returns its
 * position as the "locationTo" result extra and leaves with a slide-down animation. onCreate
 * copies the serializable "homeworkTopicInfoList" extra into a new list. initView then binds the
 * grid adapter to that list and registers the activity itself as the item click listener. A
 * missing list sends the screen straight back without building the view.
 */
package com.brarotix.handlearning.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.StudyCourseHomeworkPreviewGridViewAdapter;
import com.brarotix.handlearning.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业题目预览界面，点击题目后返回所选位置
 */
public class LearningCenterCourseHomeworkPreviewActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled in onCreate with a new ArrayList built from the intent extra; the grid adapter is
     * created on this list.
     */
    private List<Object> homeworkTopicInfoList;

    private GridView homeworkPreviewGridView;
    private StudyCourseHomeworkPreviewGridViewAdapter homeworkPreviewGridViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_center_course_homework_preview);

        if (getIntent() != null) {
            List<Object> homeworkTopicInfoList = (List<Object>) getIntent().getSerializableExtra("homeworkTopicInfoList");
            // Without a list the adapter has nothing to show, so the screen leaves at once and
            // return keeps initView from running.
            if (homeworkTopicInfoList == null) {
                handleToBack();
                return ;
            }
            this.homeworkTopicInfoList = new ArrayList<Object>(homeworkTopicInfoList);
            initView();
        }
    }

    private void initView() {
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.study_course_homework_preview_title));
            // The close icon leaves without calling setResult, so the caller gets no "locationTo"
            // extra on this path.
            actionBar.createImageViewOnRight(getResources().getDrawable(R.drawable.icon_close_small))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleToBack();
                        }
                    });
        }

        homeworkPreviewGridView = (GridView) findViewById(R.id.homework_preview_grid_view);
        homeworkPreviewGridViewAdapter = new StudyCourseHomeworkPreviewGridViewAdapter(this, homeworkTopicInfoList);
        homeworkPreviewGridView.setAdapter(homeworkPreviewGridViewAdapter);
        homeworkPreviewGridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intentResult = new Intent();
        // position is the zero-based grid cell index, so tapping the third cell returns 2.
        intentResult.putExtra("locationTo", position);
        // The result is set before handleToBack so it is already in place when the screen leaves.
        setResult(Activity.RESULT_OK, intentResult);
        handleToBack();
    }

    @Override
    protected void handleToBack() {
        super.handleToBack();
        // Called after the parent's handleToBack so the slide-down animation replaces the default
        // exit transition.
        overridePendingTransition(R.anim.anim_slide_down_behind, R.anim.anim_slide_down);
    }
}
