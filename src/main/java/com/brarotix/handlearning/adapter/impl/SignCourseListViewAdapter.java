/*
 * Lists the courses for one selected sign date and lets the user sign in to a course that has no
 * status yet. setSignCourseList supplies the current date, the selected date and the list, then
 * refreshes; until it is called getCount is 0. For each row getView shows the status block only
 * when the selected date is on or before the current date and builds coloured status text through
 * getSignCourseStat. When that text is null, getView shows a sign button that hands the row's
 * SignCourseModel to the registered SignCourseListViewListener. Both getFinalSignStatus overloads
 * turn an empty status into "缺卡" using the stored dates.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.listeners.SignCourseListViewListener;
import com.brarotix.handlearning.model.SignCourseModel;
import com.brarotix.handlearning.model.SignCourseResult;
import com.brarotix.handlearning.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class SignCourseListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Both dates are compared as instants with Date.after and Date.before, so time of day counts.
     * If either is null, the status block is hidden and the "缺卡" date fallback is off.
     */
    private Date currentDate;
    private Date selectSignDate;
    private List<SignCourseModel> signCourseList;
    private SignCourseListViewListener signCourseListViewListener;

    public SignCourseListViewAdapter(Context context) {
    	this.context = context;
    }

    @Override
    public int getCount() {
        // getView indexes signCourseList without a null check and relies on this count being 0
        // while no list has been set.
        return signCourseList != null ? signCourseList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return signCourseList != null ? signCourseList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sign_course_list_view, null);
            holder = new ViewHolder();
            holder.signCourseText = (TextView) convertView.findViewById(R.id.sign_course_text);
            holder.signCourseTeacherText = (TextView) convertView.findViewById(R.id.sign_course_teacher_text);
            holder.signCourseAddressText = (TextView) convertView.findViewById(R.id.sign_course_address_text);
            holder.signCourseLessonContentText = (TextView) convertView.findViewById(R.id.sign_course_lesson_content_text);
            holder.courseSignStat = convertView.findViewById(R.id.course_sign_stat);
            holder.signCourseTimeText = (TextView) convertView.findViewById(R.id.sign_course_time_text);
            holder.courseSignStatText = (TextView) convertView.findViewById(R.id.course_sign_stat_text);
            holder.courseSignBtn = (Button) convertView.findViewById(R.id.course_sign_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This test is inclusive: a selected date equal to the current date still shows the block.
        // getFinalSignStatus(String) only marks "缺卡" when the selected date is strictly earlier.
        if (currentDate != null && selectSignDate != null && !selectSignDate.after(currentDate)) {
            holder.courseSignStat.setVisibility(View.VISIBLE);
        } else {
            holder.courseSignStat.setVisibility(View.GONE);
        }

    	final SignCourseModel signCourse = signCourseList.get(position);
    	final CharSequence signCourseStat = getSignCourseStat(signCourse);
    	if (signCourseStat != null) { // 有存在签到记录
            holder.courseSignStatText.setVisibility(View.VISIBLE);
            holder.courseSignStatText.setText(signCourseStat);
            holder.courseSignBtn.setVisibility(View.GONE);
            // The listener is cleared as well as the button hidden, so a recycled row does not
            // keep a click bound to an earlier course.
            holder.courseSignBtn.setOnClickListener(null);
    	} else { // 未签到或签退
    	    holder.courseSignStatText.setVisibility(View.GONE);
            holder.courseSignStatText.setText(null);
            holder.courseSignBtn.setVisibility(View.VISIBLE);
            // The listener captures this row's signCourse and reads the listener field at click
            // time. A listener registered after binding is therefore still used, and a missing one
            // makes the click do nothing.
            holder.courseSignBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (signCourseListViewListener != null) {
                        signCourseListViewListener.onCourseSignClick(signCourse);
                    }
                }
            });
    	}

    	holder.signCourseText.setText(signCourse.getCourseName());
    	holder.signCourseTeacherText.setText(signCourse.getTeachingTeacher());
    	holder.signCourseAddressText.setText(signCourse.getTeachingAddress());
    	holder.signCourseLessonContentText.setText(signCourse.getLessonContent());
        // Fills the sign_course_lesson_time_template resource with DateUtils.getPeriodDay of the
        // start time, then the start and end times as given.
        holder.signCourseTimeText.setText(context.getString(R.string.sign_course_lesson_time_template,
                DateUtils.getPeriodDay(signCourse.getLessonStartTime()), signCourse.getLessonStartTime(), signCourse.getLessonEndTime()));
        return convertView;
    }

    public void setSignCourseListViewListener(SignCourseListViewListener listener) {
    	this.signCourseListViewListener = listener;
    }

    /**
     * Replaces all three values together before notifying. The list is held by reference, so later
     * edits to it show only after another refresh.
     */
    public void setSignCourseList(Date currentDate, Date selectSignDate, List<SignCourseModel> signCourseList) {
    	this.currentDate = currentDate;
    	this.selectSignDate = selectSignDate;
    	this.signCourseList = signCourseList;
    	this.notifyDataSetChanged();
    }

    /**
     * 对签到状态进行变色处理
     * <p>正常：主题色</p>
     * <p>缺卡：红色</p>
     * <p>其他状态：黄色</p>
     */
    private CharSequence getSignCourseStat(SignCourseModel signCourse) {
        // Returns null, which makes getView show the sign button, when there is no result, when
        // the merged sign-in status is empty, or when the sign-out status is empty. Sign-in goes
        // through the two-argument overload and sign-out through the one-argument one. Example:
        // sign-in empty, sign-out "正常", selected date before current. Sign-in becomes "缺卡",
        // sign-out stays "正常", they differ, the normal part is dropped, and the row shows "缺卡" in
        // red.
        CharSequence signCourseStat = null;
        SignCourseResult signResult = signCourse.getSignResult();
        if (signResult != null) {
            String signInStat = getFinalSignStatus(signResult.getSignInStatus(), signResult.getSignOutStatus());
            if (signInStat != null && signInStat.length() > 0) {
                String signOutStat = getFinalSignStatus(signResult.getSignOutStatus());
                if (signOutStat != null && signOutStat.length() > 0) {
                    if (signInStat.equals(signOutStat)) {// 签到状态与签退状态相同
                        // 显示一种颜色的签到状态signInStat
                        SpannableString s = new SpannableString(signInStat);
                        s.setSpan(new ForegroundColorSpan(getSignStatusTextColor(signInStat)), 0, signInStat.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        signCourseStat = s;
                    } else {
                        // 分别显示签到状态/签退状态，
                        // 但是正常状态不显示文字
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        if (!"正常".equals(signInStat)) {
                            SpannableString s = new SpannableString(signInStat);
                            s.setSpan(new ForegroundColorSpan(getSignStatusTextColor(signInStat)), 0, signInStat.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(s); // 签到状态
                        }
                        if (!"正常".equals(signOutStat)) {
                            // Adds a separator only after a sign-in part. Because the two statuses
                            // differ, at most one is "正常", so a non-null result here is never
                            // empty.
                            if (builder.length() != 0) {
                                builder.append(" / ");// 状态之间的分隔符
                            }
                            SpannableString s = new SpannableString(signOutStat);
                            s.setSpan(new ForegroundColorSpan(getSignStatusTextColor(signOutStat)), 0, signOutStat.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(s); // 签退状态
                        }
                        signCourseStat = builder;
                    }
                }
            }
        }
        return signCourseStat;
    }

    /**
     * 缺卡处理<br>
     * 有签退状态时，签到状态为空则为缺卡，否则取签到状态；没有签退状态时按单个状态处理
     * @param signInStat 签到状态
     * @param signOutStat 签退状态
     * @return 最终的状态
     */
    private String getFinalSignStatus(String signInStat, String signOutStat) {
        // 对于没有签退的情况，签到状态直接取getFinalSignStatus(String)
        if (signOutStat == null || signOutStat.length() == 0) {
            // With a sign-out present, an empty sign-in becomes "缺卡" regardless of the dates.
            // Without one, only the date rule can change it.
            return getFinalSignStatus(signInStat);
        }

        // 有签退的情况下的处理
        if (signInStat == null || signInStat.length() == 0) {
            // 签到记录为空时，状态为缺卡
            return "缺卡";
        } else {
            // 非空时，直接取签到状态
            return signInStat;
        }
    }

    /**
     * 缺卡处理
     * <p>当签到状态<b>不为空</b>时，直接返回</p>
     * <p>当签到状态<b>为空</b>时，<br />
     * 如果 —— 签到日期 小于
     * <b>当前日期</b>则返回“缺卡”
     * 否则 —— 返回原状态</p>
     * @param signInStat 签到状态
     * @return 签到状态
     */
    private String getFinalSignStatus(String signInStat) {
        String status = signInStat;
        // Null or empty is returned unchanged, so callers may get null or "", unless both dates
        // are set and the selected one is strictly earlier.
        if ((signInStat == null || signInStat.length() == 0)
                && currentDate != null && selectSignDate != null && selectSignDate.before(currentDate)) {
            // 签到状态为空时
                status = "缺卡";
        }

        return status;
    }

    /**
     * Resolves the colour through the context's resources on each call; null and any status other
     * than the two named ones fall to yellow.
     */
    private int getSignStatusTextColor(String signStatus) {
        int colorId;
        if ("正常".equals(signStatus)) {
            colorId = R.color.theme;
        } else if ("缺卡".equals(signStatus)) {
            colorId = R.color.red;
        } else {
            colorId = R.color.yellow;
        }
        return context.getResources().getColor(colorId);
    }

    /**
     * Child views of one row, found once at inflation and stored in the row's tag; courseSignStat
     * is a container toggled as a whole.
     */
    final class ViewHolder {
        TextView signCourseText;
        TextView signCourseTeacherText;
        TextView signCourseAddressText;
        TextView signCourseTimeText;
        TextView signCourseLessonContentText;
        View courseSignStat;
        TextView courseSignStatText;
        Button courseSignBtn;
    }

    /**
     * These getters return the references stored by setSignCourseList, or null before its first
     * call.
     */
    public Date getCurrentDate() {
        return currentDate;
    }

    public Date getSelectSignDate() {
        return selectSignDate;
    }

    public List<SignCourseModel> getSignCourseList() {
        return signCourseList;
    }
}
