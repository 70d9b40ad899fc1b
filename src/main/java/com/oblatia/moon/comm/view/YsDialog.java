/*
 * Shows a one-time agreement dialog and reports the user's choice through YsDialogListener.
 * showYsDialog reads the "ysxy" preference and, unless it is "1", builds the dialog through
 * Builder and shows it; otherwise it calls success() at once. The Builder constructor inflates the
 * layout and looks up its views, and create() then wires the click handlers onto those views. Only
 * the close view's accept path writes "1" back, so later calls skip the dialog, while the finish
 * view and the two link views never touch the preference.
 */
package com.oblatia.moon.comm.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.moon.R;
import com.oblatia.moon.main.activity.WebViewActivity;

public class YsDialog extends Dialog {
    /**
     * Private, so instances come only from Builder, which also attaches the layout and handlers.
     */
    private YsDialog(Context context, int theme) {
        super(context, theme);
    }

    public static void showYsDialog(Context context, YsDialogListener listener){
        // The default "0" means a missing key shows the dialog, and so does any stored value other
        // than "1".
        if (!SPUtils.getInstance().getString("ysxy","0").equals("1")) {
            Builder builder = new Builder(context,listener);
            YsDialog dialog = builder.create();
            dialog.show();
        }else {
            // With a null listener, an already accepted state does nothing.
            if(listener!=null)listener.success();
        }

    }

   public static class Builder {
        private YsDialog mDialog;
        private TextView mClose;
       private TextView user_xy;
       private TextView privacy_xy;
        private TextView mFinish;
       private TextView mDescribe;
       private CheckBox btn_check;
       private View mLayout;
        private Context mContext;
       private YsDialogListener mlistener;
       private boolean yes = true;
        public Builder(Context context,YsDialogListener listener) {
            mlistener  = listener;
            mContext = context;
            mDialog = new YsDialog(context, R.style.Theme_AppCompat_Dialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so its size comes from the LayoutParams given to
            // addContentView below.
            mLayout = inflater.inflate(R.layout.dialog_yinsi, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mClose = mLayout.findViewById(R.id.tv_close);
            mFinish = mLayout.findViewById(R.id.tv_finish);
            mDescribe = mLayout.findViewById(R.id.tv_desc);
            btn_check =  mLayout.findViewById(R.id.btn_check);
            user_xy =  mLayout.findViewById(R.id.user_xy);
            privacy_xy =  mLayout.findViewById(R.id.privacy_xy);
        }

        public YsDialog create() {

            // With the checkbox unticked, a toast is shown and the handler returns, leaving the
            // dialog open and nothing stored.
            mClose.setOnClickListener(view -> {
                if (!btn_check.isChecked()){
                    Toast.makeText(mContext,"请勾选同意协议后使用",Toast.LENGTH_SHORT).show();
                    return;

                }
                // The dialog is dismissed and the flag persisted before success() runs, so a
                // listener that calls showYsDialog again gets an immediate success().
                mDialog.dismiss();
                SPUtils.getInstance().put("ysxy","1");
                if (mlistener!=null)mlistener.success();
            });
            mFinish.setOnClickListener(view -> {
                // The flag is not written here, so the dialog appears again on the next
                // showYsDialog call.
                mDialog.dismiss();
                if (mlistener!=null)mlistener.error();
            });

            user_xy.setOnClickListener(view -> {
                // WebViewActivity is given a config key and a title as extras rather than a URL.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("configKey","app.protocol.url");
                intent.putExtra("title","用户协议");
                mContext.startActivity(intent);
            });

            privacy_xy.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("configKey","app.privacy.url");
                intent.putExtra("title","隐私政策");
                mContext.startActivity(intent);
            });

            mDescribe.setText("欢迎使用本产品!\n" +
                    "\n" +
                    "请您先阅读并了解《用户协议》和《隐私协议》我们将严格按照上述协议为你提供服务，为向您提供安全稳定的服务、保障您的账户财产安全、预防冒名登录，我们需要记录您的设备型号、MAC地址、IP地址、设备软件版本信息、设备序列号、设备传感器数据、唯一移动设备识别码（IMEI、IMSI、MEID、Android ID、UUID、IDFA、IDFV 、ICCID、OAID、SIM卡序列号）、已安装APP信息或运行中的进程信息。如果您不同意我们记录前述信息，可能无法完成风控验证，而无法使用我们的软件，点击同意表示您已阅读并同意全部条款，可以继续使用我们的产品和服务\n");
            mDialog.setContentView(mLayout);
            // Back cancels the dialog without calling success() or error() or storing the flag,
            // because no cancel listener is set; outside touches are ignored.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            // Lets link spans in the description text respond to taps.
            mDescribe.setMovementMethod(LinkMovementMethod.getInstance());

            return mDialog;
        }
    }

    /**
     * success() follows acceptance or an earlier stored acceptance, and error() follows the finish
     * view.
     */
    public interface YsDialogListener {
        void success();

        void error();
    }
}
