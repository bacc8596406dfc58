/*
 * Collects and submits a leave request: the user picks a leave type in GeneralDataActivity, start
 * and end dates in a date dialog, types a reason, and commits through the presenter. Both dates
 * begin as today. The chosen type returns through onActivityResult, which posts it to the handler,
 * and the handler stores its code and shows its name. On commit the type and the date order are
 * checked; the dates from start to end, as given by CommonUtils.getDateRange, are joined into one
 * string for saveLeave. onSaveLeaveResult then closes the screen or shows the error.
 */
package com.gc.vtms.cn.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.GeneralDataBean;
import com.gc.vtms.cn.bean.HolidayListBean;
import com.gc.vtms.cn.callback.LeaveCallback;
import com.gc.vtms.cn.presenter.LeavePresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.view.HolidayListView;

import java.util.Calendar;
import java.util.List;

public class HolidayApplyActivity extends BaseActivity implements HolidayListView {


    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.applyby)
    TextView mApplyBy;
    @Bind(R.id.type)
    TextView mType;
    @Bind(R.id.applytimestart)
    TextView mApplyTimeStart;
    @Bind(R.id.applytimeend)
    TextView mApplyTimeEnd;
    @Bind(R.id.et_apply_reason)
    EditText etApplyReason;

    /**
     * year, month and day seed every date dialog and are overwritten on each confirm, so the next
     * dialog opens on the last confirmed date, whichever field it was for.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Null until a type is chosen; commit refuses to submit while it is blank.
     */
    private String leaveTypeCode;
    /**
     * Held by its callback interface; created in initViews before any click can reach it.
     */
    private LeaveCallback presenter;

    @Override
    protected void initViews() {
        super.initViews();
        textLeft.setVisibility(View.VISIBLE);
        textTitle.setText("请假申请");
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);// 0-11
        day = c.get(Calendar.DATE);
        presenter = new LeavePresenter(this, this);
        // Month is shifted by one for display: month 2 and day 5 produce a string ending in
        // -03-05.
        String currdate = year + "-" + CommonUtils.twoDigits(month + 1) + "-" + CommonUtils.twoDigits(day);
        mApplyTimeStart.setText(currdate);
        mApplyTimeEnd.setText(currdate);
        // Shows the user code that LoginActivity stores after a successful login, or an empty
        // string if none is stored.
        mApplyBy.setText(BaseApplication.getString("usercode", ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_holiday;
    }

    @OnClick({R.id.text_left, R.id.btn_commit, R.id.applytimestart, R.id.applytimeend, R.id.type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                hideKeyboard(this);
                finish();
                break;
            case R.id.btn_commit:
                hideKeyboard(this);
                String startTime = mApplyTimeStart.getText().toString();
                String endTime = mApplyTimeEnd.getText().toString();
                String reason = etApplyReason.getText().toString();
                // The type is checked before the dates, so a form with both problems reports the
                // missing type first.
                if (CommonUtils.isBlank(leaveTypeCode)) {
                    showToast("请选择请假类别");
                    return;
                }
                if (CommonUtils.isStartAfterEnd(startTime, endTime)) {
                    showToast("开始时间不能晚于结束时间");
                    return;
                }
                // The dates are sent as one joined string, not as separate start and end values.
                List<String> leaveDates = CommonUtils.getDateRange(startTime, endTime);
                String applytime = CommonUtils.join(leaveDates);
                presenter.saveLeave(leaveTypeCode, applytime, reason);
                break;
            case R.id.applytimestart:
                hideKeyboard(this);
                // Argument 1 targets the start field; any other value targets the end field.
                showDatePicker(1);
                break;
            case R.id.applytimeend:
                hideKeyboard(this);
                showDatePicker(2);
                break;
            case R.id.type:
                hideKeyboard(this);
                Intent intent = new Intent();
                intent.setClass(this,
                        GeneralDataActivity.class);
                Bundle bundle = new Bundle();

                // The current type name is passed along as "typename", and request code 11 is
                // matched again in onActivityResult.
                bundle.putString("title", "请假类型");
                bundle.putString("typename", mType.getText().toString());

                intent.putExtras(bundle);
                startActivityForResult(intent, 11);
                break;
        }
    }

    /**
     * Holds the last type delivered through the handler; leaveTypeCode is taken from it at the
     * same moment.
     */
    private GeneralDataBean.DataBean selectedLeaveType = new GeneralDataBean.DataBean();
    /**
     * Created without a Looper, so it runs on the thread that builds the activity, and the view
     * updates happen there. Only what == 12 is acted on; other messages are ignored.
     */
    public Handler handler = new Handler() {

        public void handleMessage(Message msg) {//重写handleMessage方法,根据msg中what的值判断是否执行后续操作
            if (msg.what == 12) {

                GeneralDataBean.DataBean leaveType = (GeneralDataBean.DataBean) msg.obj;
                selectedLeaveType = leaveType;
                mType.setText(leaveType.getParaName());
                leaveTypeCode = leaveType.getParaCode();
            }
        }
    };

    private void showDatePicker(final int position) {
        // The date-set callback is empty; the chosen date is read from the picker in the button
        // listener below instead.
        final DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        }, year, month, day);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE://点击确定按钮
                        // The shared fields are written even when the end date is edited, so start
                        // and end dialogs both reopen on this date.
                        year = dialog.getDatePicker().getYear();
                        month = dialog.getDatePicker().getMonth();
                        day = dialog.getDatePicker().getDayOfMonth();
                        String date = year + "-" + CommonUtils.twoDigits(month + 1) + "-" + CommonUtils.twoDigits(day);
                        if (position == 1) {
                            mApplyTimeStart.setText(date);
                        } else {
                            mApplyTimeEnd.setText(date);
                        }
                        break;
                }
            }
        };
        // Both buttons share one listener, but only the positive case does anything, so cancelling
        // leaves the fields and stored date as they were.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", listener);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 11 are handled. No data, or no "info" entry, leaves the
        // current type unchanged.
        if (requestCode == 11) {
            if (data == null) {
                return;
            } else {
                Bundle b = data.getExtras();
                GeneralDataBean.DataBean leaveType = (GeneralDataBean.DataBean) b.getSerializable("info");

                if (leaveType == null) {
                    return;
                }
                // The type is posted to the handler with what 12 rather than applied here; the
                // handler updates the label and code.
                Message msg = handler.obtainMessage();
                msg.what = 12;
                msg.obj = leaveType;
                handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onSaveLeaveResult(boolean isSuc, String message) {
        // Success shows a fixed message and closes the screen; failure keeps the form open and
        // shows the presenter's message.
        if (isSuc) {
            showToast("提交成功");
            finish();
        } else {
            showToast(message);
        }
    }

    @Override
    public void onLeaveListResult(HolidayListBean holidayListBean, boolean isSuc, String message) {

    }
}
