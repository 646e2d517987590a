/*
 * Shows sign history as one row per course, grouped under the date of the record that owns it.
 * wrapSignCourseRecord flattens the record list into two index-aligned lists: one of courses and
 * one of their owning records. It runs both in the constructor and in the notifyDataSetChanged
 * override, so edits to the same record list appear once the adapter is notified. getView reads
 * both lists at the same position, paints alternating stripes and shows the date header only on
 * the first row of a date group, as decided by isSameCourseSignDate. It fills the time and status
 * lines from the course's SignCourseResult.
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
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.model.SignCourseModel;
import com.brarotix.handlearning.model.SignCourseRecordModel;
import com.brarotix.handlearning.model.SignCourseResult;
import com.brarotix.handlearning.utils.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SignCourseRecordListViewAdapter extends BaseAdapter {
    private Context context;

    /**
     * Header pattern gives the month without a leading zero, a slash and a two-digit day, using
     * the default locale read when the adapter is created.
     */
    private DateFormat tinyFormat = new SimpleDateFormat("M/dd", Locale.getDefault());

    /**
     * recordDataList is the caller's list held by reference. The two lists below are derived from
     * it, rebuilt on every refresh and always equal in size.
     */
    private List<SignCourseRecordModel> recordDataList;
    private List<SignCourseRecordModel> recordHeaderList;
    private List<SignCourseModel> recordCourseList;

    public SignCourseRecordListViewAdapter(Context context, List<SignCourseRecordModel> recordDataList) {
        this.context = context;
        this.recordDataList = recordDataList;
        wrapSignCourseRecord(recordDataList);
    }

    /**
     * Example: record A with two courses, B with a null course list and C with one course give
     * courses [a1, a2, c1] and headers [A, A, C]; B adds no row. A null input sets both derived
     * lists to null, so the count becomes 0.
     */
    private void wrapSignCourseRecord(List<SignCourseRecordModel> recordDataList) {
        if (recordDataList != null) {
            recordHeaderList = new ArrayList<SignCourseRecordModel>();
            recordCourseList = new ArrayList<SignCourseModel>();
            for (SignCourseRecordModel record: recordDataList) {
                List<SignCourseModel> courseList = record.getCourseList();
                if (courseList != null) {
                    for (SignCourseModel course: courseList) {
                        recordHeaderList.add(record);
                        recordCourseList.add(course);
                    }
                }
            }
        } else {
            recordHeaderList = null;
            recordCourseList = null;
        }
    }

    @Override
    public int getCount() {
        return recordCourseList != null ? recordCourseList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return recordCourseList != null ? recordCourseList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sign_course_record_list_view, null);
            holder = new ViewHolder();
            holder.courseSignRecordHeader = convertView.findViewById(R.id.course_sign_record_header);
            holder.courseSignRecordHeaderText = (TextView) convertView.findViewById(R.id.course_sign_record_header_text);
            holder.courseSignRecordTitleText = (TextView) convertView.findViewById(R.id.course_sign_record_title_text);
            holder.courseSignRecordStatusText = (TextView) convertView.findViewById(R.id.course_sign_record_status_text);
            holder.courseSignRecordCourseText = (TextView) convertView.findViewById(R.id.course_sign_record_course_text);
            holder.courseSignRecordTimeText = (TextView) convertView.findViewById(R.id.course_sign_record_time_text);
            holder.courseSignRecordAddressText = (TextView) convertView.findViewById(R.id.course_sign_record_address_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind because rows are recycled: even positions are white and odd positions
        // stripe_gray.
        int colorId = position % 2 == 0 ? R.color.white : R.color.stripe_gray;
        convertView.setBackgroundColor(context.getResources().getColor(colorId));

        final SignCourseModel course = recordCourseList.get(position);
        final SignCourseRecordModel record = recordHeaderList.get(position);

        if (!isSameCourseSignDate(position, record)) {
            // Uses INVISIBLE rather than GONE, so the header keeps its space and grouped rows lay
            // out like the group's first row.
            holder.courseSignRecordHeader.setVisibility(View.VISIBLE);
            Date signDate = record.getSignDate();
            // A record without a sign date still gets a visible header, with empty text.
            holder.courseSignRecordHeaderText.setText(signDate != null ? tinyFormat.format(signDate) : null);
        } else {
            holder.courseSignRecordHeader.setVisibility(View.INVISIBLE);
            holder.courseSignRecordHeaderText.setText(null);
        }

        SignCourseResult signResult = course.getSignResult();
        CharSequence courseSignDateText = getCourseSignDateText(signResult);
        // An empty builder, meaning a result with neither time set, hides the title just like a
        // null result.
        if (courseSignDateText != null && courseSignDateText.length() > 0) {
            holder.courseSignRecordTitleText.setVisibility(View.VISIBLE);
            holder.courseSignRecordTitleText.setText(courseSignDateText);
        } else {
            holder.courseSignRecordTitleText.setVisibility(View.GONE);
            holder.courseSignRecordTitleText.setText(null);
        }
        holder.courseSignRecordStatusText.setText(getCourseSignStatText(signResult));
        holder.courseSignRecordCourseText.setText(course.getCourseName());
        holder.courseSignRecordTimeText.setText(context.getString(R.string.sign_course_lesson_time_template,
                DateUtils.getPeriodDay(course.getLessonStartTime()), course.getLessonStartTime(), course.getLessonEndTime()));
        holder.courseSignRecordAddressText.setText(course.getSignAddress());
        return convertView;
    }

    /**
     * Rebuilds the derived lists before the base class notifies observers, so counts read
     * afterwards match the current record list.
     */
    @Override
    public void notifyDataSetChanged() {
        wrapSignCourseRecord(recordDataList);
        super.notifyDataSetChanged();
    }

    /**
     * 若是第一个项目或者与前一项目的签到日期不同，就显示日期
     * @param position 当前项目
     * @param record 签到记录
     * @return true:日期相同、false:日期不同
     */
    private boolean isSameCourseSignDate(int position, SignCourseRecordModel record) {
        // Returns false, so the header appears, at position 0 and when the current record's sign
        // date is null. Otherwise it returns true if the previous row has the same record object
        // or a record whose sign date is equal by Date.equals. Rows of one record are adjacent
        // after flattening, so only a record's first row can compare against another record.
        boolean isSameCourseSignDate = false;

        if (position == 0) {
            return isSameCourseSignDate;
        }

        SignCourseRecordModel preRecord = recordHeaderList.get(position - 1);
        if (preRecord == null) {
            return isSameCourseSignDate;
        }

        if (preRecord == record) {
            isSameCourseSignDate = true;
        } else {
            if (record.getSignDate() != null
                    && record.getSignDate().equals(preRecord.getSignDate())) {
                isSameCourseSignDate = true;
            }
        }

        return isSameCourseSignDate;
    }

    /**
     * Keeps only the text after the last space of each time value, so "X Y" gives "Y", then
     * appends the sign-in or sign-out label from string resources. With both times the result is
     * the in-time and label, "-", then the out-time and label. Returns null for no result and an
     * empty builder when neither time is set.
     */
    private CharSequence getCourseSignDateText(SignCourseResult signResult) {
        CharSequence signCourseInfo = null;

        if (signResult != null) {
            StringBuilder builder = new StringBuilder();
            String signInDate = signResult.getSignInDate();
            if (signInDate != null && signInDate.length() > 0) {
                String[] signInDateParts = signInDate.split(" ");
                builder.append(signInDateParts[signInDateParts.length - 1]);
                // 签到时间后接签到标记
                builder.append(context.getString(R.string.course_sign_in_name));
            }

            String signOutDate = signResult.getSignOutDate();
            if (signOutDate != null && signOutDate.length() > 0) {
                if (builder.length() > 0) {
                    builder.append("-");// 签到与签退时间之间的分隔符
                }
                String[] signOutDateParts = signOutDate.split(" ");
                builder.append(signOutDateParts[signOutDateParts.length - 1]);
                // 签退时间后接签退标记
                builder.append(context.getString(R.string.course_sign_out_name));
            }

            signCourseInfo = builder;
        }

        return signCourseInfo;
    }

    /**
     * 对签到状态进行变色处理
     * <p>正常：主题色</p>
     * <p>缺卡：红色</p>
     * <p>其他状态：黄色</p>
     */
    private CharSequence getCourseSignStatText(SignCourseResult signResult) {
        // Uses the raw statuses and, unlike SignCourseListViewAdapter, derives no "缺卡". Equal
        // non-empty statuses show once. Otherwise each non-empty status shows, but "正常" is hidden
        // when the other side is also set. In "正常" with out empty shows "正常"; in "正常" with out "X"
        // shows only "X". Both empty give an empty builder, and a null result gives null.
        CharSequence signCourseStat = null;

        if (signResult != null) {
            String signInStat = signResult.getSignInStatus();
            String signOutStat = signResult.getSignOutStatus();
            if (signInStat != null && signInStat.length() > 0
                    && signInStat.equals(signOutStat)) {// 签到状态与签退状态相同
                // 显示一种颜色的签到状态signInStat
                SpannableString s = new SpannableString(signInStat);
                s.setSpan(new ForegroundColorSpan(getSignStatusTextColor(signInStat)), 0, signInStat.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                signCourseStat = s;
            } else {
                // 分别显示签到状态/签退状态，
                // 两者都有时正常状态不显示文字
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (signInStat != null && signInStat.length() > 0) {
                    if (!"正常".equals(signInStat) || signOutStat == null || signOutStat.length() == 0) {
                        SpannableString s = new SpannableString(signInStat);
                        s.setSpan(new ForegroundColorSpan(getSignStatusTextColor(signInStat)), 0, signInStat.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(s); // 签到状态
                    }
                }

                if (signOutStat != null && signOutStat.length() > 0) {
                    if (!"正常".equals(signOutStat) || signInStat == null || signInStat.length() == 0) {
                        // Adds a separator only when a sign-in part was appended before.
                        if (builder.length() != 0) {
                            builder.append(" / ");// 状态之间的分隔符
                        }
                        SpannableString s = new SpannableString(signOutStat);
                        s.setSpan(new ForegroundColorSpan(getSignStatusTextColor(signOutStat)), 0, signOutStat.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(s); // 签退状态
                    }
                }

                signCourseStat = builder;
            }
        }

        return signCourseStat;
    }

    /**
     * Same mapping as in the sign list: "正常" to theme, "缺卡" to red, anything else including null
     * to yellow.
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
     * Child views of one row, found once at inflation and stored in its tag.
     * courseSignRecordHeader is the container toggled per date group.
     */
    final class ViewHolder {
        View courseSignRecordHeader;
        TextView courseSignRecordHeaderText;
        TextView courseSignRecordTitleText;
        TextView courseSignRecordStatusText;
        TextView courseSignRecordCourseText;
        TextView courseSignRecordTimeText;
        TextView courseSignRecordAddressText;
    }
}
