/*
 * Receives Xiaomi push callbacks and hands them to the JMiBusiness singleton. Both registration
 * callbacks take the first command argument as the token and forward it only for a successful
 * "register" command. An arrival is forwarded with action 3002, and a click is forwarded with 3003
 * only while JPushPrivatesApi.SDK_VERSION_CODE is below 400.
 */
package cn.jiguang.privates.push.platform.mi.callback;

import android.content.Context;

import cn.jiguang.privates.push.api.JPushPrivatesApi;
import cn.jiguang.privates.push.platform.mi.business.JMiBusiness;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class JMiCallback extends PushMessageReceiver {

    public JMiCallback() {

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String>arguments = message.getCommandArguments();
        String token = null;
        // A null or empty argument list leaves token null, which onToken rejects as empty.
        if (null != arguments && arguments.size() > 0) {
            token = arguments.get(0);
        }
        String alias = null;
        if (null != arguments && arguments.size() > 1) {
            alias = arguments.get(1);
        }
        if (!"register".equals(command)) {
            return;
        }
        // Any nonzero result code means registration failed, so no token is sent.
        if (message.getResultCode() != 0L) {
            return;
        }
        JMiBusiness.getInstance().onToken(context, token);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String token = null;
        if (null != arguments && arguments.size() > 0) {
            token = arguments.get(0);
        }
        String alias = null;
        if (null != arguments && arguments.size() > 1) {
            alias = arguments.get(1);
        }
        // Same filtering as onCommandResult, so a token reported through both callbacks reaches
        // onToken twice.
        if (!"register".equals(command)) {
            return;
        }
        if (message.getResultCode() != 0L) {
            return;
        }
        JMiBusiness.getInstance().onToken(context, token);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        JMiBusiness.getInstance().onNotificationMessage(context,
                3002,
                message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // From version 400 on, clicks are not forwarded from here at all.
        if (JPushPrivatesApi.SDK_VERSION_CODE < 400) {
            JMiBusiness.getInstance().onNotificationMessage(context,
                    3003,
                    message);
        }
    }
}
