/*
 * Collects and submits a maintenance request made of a category, a type, a time and a remark.
 * initViews creates the presenter and fills the time label with the current timestamp.
 * onViewClicked opens GeneralDataActivity to pick a category (request 7) or a type (request 8),
 * chains a date picker into a time picker, or checks the remark and calls presenter.submitApply.
 * Picks return through onActivityResult, which posts them to handler as message 9 or 10; the
 * handler updates the label and keeps the item's code. The presenter answers through
 * onApplyResult, which closes the screen on success.
 */
package com.gc.vtms.cn.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.gc.vtms.cn.R;
import com.gc.vtms.cn.base.BaseActivity;
import com.gc.vtms.cn.bean.GeneralDataBean;
import com.gc.vtms.cn.bean.MiantenanceInfo;
import com.gc.vtms.cn.callback.MaintenanceCallback;
import com.gc.vtms.cn.presenter.MaintenancePresenter;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.cn.view.MaintenanceView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MaintenanceApplyActivity extends BaseActivity implements MaintenanceView {

    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.category)
    TextView mApplyCategory;//维保类别
    @Bind(R.id.type)
    TextView mApplyType;//维保类型
    @Bind(R.id.time)
    TextView mTime;//申请时间
    @Bind(R.id.et_remark)
    EditText mRemark;
    private MaintenanceCallback presenter;

    private int year;
    private int month;
    private int day;

    private String typeCode;
    /**
     * Code of the chosen category, set by handler message 9 and sent on submit; it stays null
     * until a category is picked.
     */
    private String categoryCode;

    private int pendingRequestCode;

    private GeneralDataBean.DataBean selectedItem = new GeneralDataBean.DataBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance;
    }

    @Override
    protected void initViews() {
        super.initViews();
        textLeft.setVisibility(View.VISIBLE);

        textTitle.setText("维保申请");

        //获得日期时间
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        presenter = new MaintenancePresenter(this, this);
        // Gives the label the same date-and-time shape that the picker writes back, so applyTime
        // has one format whether or not the user changes it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = dateFormat.format(new Date());
        mTime.setText(time);
    }

    @OnClick({R.id.text_left, R.id.category, R.id.type, R.id.time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_left:
                finish();
                break;
            case R.id.category:
                // Each chooser is launched with its own request code (7 here, 8 for type), and
                // onActivityResult matches on that code.
                pendingRequestCode = 11;
                Intent intentCategory = new Intent();
                intentCategory.setClass(this, GeneralDataActivity.class);
                Bundle bundleCategory = new Bundle();
                bundleCategory.putString("title", "维保类别");
                // The chooser receives the current label text under "typename" and a screen title
                // under "title".
                bundleCategory.putString("typename", mApplyCategory.getText().toString());
                intentCategory.putExtras(bundleCategory);
                // 7 must match case 7 in onActivityResult, or the picked category is dropped.
                startActivityForResult(intentCategory, 7);
                break;
            case R.id.type:
                pendingRequestCode = 12;
                Intent intentType = new Intent();
                intentType.setClass(this, GeneralDataActivity.class);
                Bundle bundleType = new Bundle();
                bundleType.putString("title", "维保类型");
                bundleType.putString("typename", mApplyType.getText().toString());
                intentType.putExtras(bundleType);
                startActivityForResult(intentType, 8);
                break;
            case R.id.time:
                showDateTimePicker(mTime);
                break;
            case R.id.btn_commit:
                hideKeyboard(this);

                String remark = mRemark.getText().toString();
                String applyTime = mTime.getText().toString();

                // A blank remark is rejected first, then one over 255 characters; either case
                // returns before the presenter is called.
                if (CommonUtils.isBlank(remark)) {
                    showToast("请填写维保说明");
                    return;
                }
                // length() counts UTF-16 chars, so each Chinese character counts as one toward the
                // 255 limit.
                if (remark.length() > 255) {
                    showToast("维保说明文字不能超过255个");
                    return;
                }

                // emptyIfBlank turns a null categoryCode into the value sent when no category was
                // picked; the time is whatever text the label shows.
                presenter.submitApply(CommonUtils.emptyIfBlank(categoryCode), remark, applyTime);
                break;
            default:
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void showDateTimePicker(final TextView timeView) {
        // Shared by both listeners, so the date part is written first and the time is appended to
        // it; it is created anew on each call, so earlier picks never carry over.
        final StringBuffer buffer = new StringBuffer();
        Calendar calendar = Calendar.getInstance();
        //获得日期时间
        final int Dyear = calendar.get(Calendar.YEAR);
        final int Dmonth = calendar.get(Calendar.MONTH);
        final int Dday = calendar.get(Calendar.DAY_OF_MONTH);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);

        // This dialog is built first but shown only from the date listener, so the user picks the
        // date, then the time. If the time dialog is cancelled, the label keeps its old value.
        final TimePickerDialog dialog = new TimePickerDialog(MaintenanceApplyActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int h, int mi) {
                buffer.append(" " + CommonUtils.twoDigits(h) + ":" + CommonUtils.twoDigits(mi));
                // Seconds are always written as 00, giving the same shape as the timestamp set in
                // initViews.
                timeView.setText(String.valueOf(buffer) + ":00");
            }
        }, hour, minute, true);

        DatePickerDialog dp = new DatePickerDialog(MaintenanceApplyActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yr, int monthOfYear, int dayOfMonth) {
                // The DatePicker month is 0-based, so index 0 (January) is written as month 1.
                buffer.append(yr + "-" + CommonUtils.twoDigits(monthOfYear + 1) + "-" + CommonUtils.twoDigits(dayOfMonth));
                dialog.show();
            }
        }, Dyear, Dmonth, Dday);
        dp.show();
    }

    /**
     * Left empty: this screen only submits and never asks for the record list.
     */
    @Override
    public void onRecordListResult(MiantenanceInfo info, boolean success, String msg) {

    }

    @Override
    public void onApplyResult(boolean success, String msg) {
        // On success the screen closes so the user returns to the previous screen; on failure the
        // presenter's message is shown.
        if (success) {
            showToast("提交成功");
            finish();
        } else {
            showToast(msg);
        }
    }


    /**
     * Runs chooser results on the main thread: message 9 fills the category, 10 fills the type.
     * Each sets the label to the item's name, keeps its code, and remembers the item in
     * selectedItem.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //带返回 选择维保类别
                case 9:
                    // msg.obj is the DataBean that onActivityResult read from the "info" extra.
                    GeneralDataBean.DataBean categoryBean = (GeneralDataBean.DataBean) msg.obj;
                    selectedItem = categoryBean;
                    mApplyCategory.setText(categoryBean.getParaName());
                    categoryCode = categoryBean.getParaCode();
                    break;
                //带返回 选择维保类型
                case 10:
                    GeneralDataBean.DataBean typeBean = (GeneralDataBean.DataBean) msg.obj;
                    selectedItem = typeBean;
                    mApplyType.setText(typeBean.getParaName());
                    typeCode = typeBean.getParaCode();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; resultCode is ignored, so any returned Intent carrying
        // an "info" item is accepted.
        switch (requestCode) {
            case 7:
                if (data == null) {//点击物理返回键
                    return;
                }
                Bundle categoryExtras = data.getExtras();
                // The chooser must return the item as a Serializable DataBean under "info"; if it
                // is missing, nothing changes.
                GeneralDataBean.DataBean categorybean = (GeneralDataBean.DataBean) categoryExtras.getSerializable("info");
                if (categorybean == null) {
                    return;
                }
                //得到新Activity 关闭后返回的数据
                Message categoryMessage = handler.obtainMessage();
                categoryMessage.what = 9;
                categoryMessage.obj = categorybean;
                handler.sendMessage(categoryMessage);
                break;
            case 8:
                if (data == null) {//点击物理返回键
                    return;
                }
                Bundle typeExtras = data.getExtras();
                GeneralDataBean.DataBean typebean = (GeneralDataBean.DataBean) typeExtras.getSerializable("info");
                if (typebean == null) {
                    return;
                }
                Message typeMessage = handler.obtainMessage();
                typeMessage.what = 10;
                typeMessage.obj = typebean;
                handler.sendMessage(typeMessage);
                break;
            default:
                break;
        }
    }
}
