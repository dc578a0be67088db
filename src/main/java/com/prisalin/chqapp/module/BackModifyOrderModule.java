/*
 * JavaScript bridge module that prints return or exchange orders, gated on BluetoothManager
 * reporting a connected device. print parses the page's JSON "data" array into PrintInfoBean
 * objects. It then either opens a connect-printer dialog or passes the beans to backPrint, which
 * converts each one through PrintBackOrChangeManager and sends it to PrinterManager's printer.
 * Results reach the page by completing the YdCompletionHandler with a map holding a "success" or
 * "error" key. isPrinterConnected runs the same check and dialog but returns a boolean instead of
 * printing.
 */
package com.prisalin.chqapp.module;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.bonree.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.prisalin.chqapp.activity.SearchPrintActivity;
import com.prisalin.chqapp.printer.PrintInfoBean;
import com.prisalin.chqapp.printer.manager.PrintBackOrChangeManager;
import com.prisalin.chqapp.printer.manager.PrinterManager;
import com.prisalin.chqapp.utils.RebuildDialogUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.print.info.OrderPrintInfo;
import com.prisalin.print.manager.BluetoothManager;
import com.prisalin.ydx5webview.jsbridge.callback.YdCompletionHandler;
import com.prisalin.ydx5webview.jsbridge.module.BaseH5Module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc : JsBridge 打印
 */
public class BackModifyOrderModule extends BaseH5Module {

    /**
     * Recreated on every print call that reaches the connection check; only backPrint uses it.
     */
    PrintBackOrChangeManager printBackOrChangeManager;
    /**
     * Shared across calls and cleared at the start of print, so each call prints only its own
     * beans.
     */
    List<PrintInfoBean> printInfoBeans = new ArrayList<>();
    /**
     * Holds the most recent print callback; backPrint receives it as a parameter instead of
     * reading the field.
     */
    private YdCompletionHandler<HashMap<String, String>> mCallBack;


    @JavascriptInterface
    public void print(Object args, YdCompletionHandler<HashMap<String, String>> callback) {
        try {
            Context context = getContext();
            // The dialog and the activity launch both need a context, so a null context ends the
            // call at once.
            if (context == null) {
                return;
            }
            this.mCallBack = callback;
            //1、解析打印数据
            printInfoBeans.clear();
            // Only a JSONObject argument is handled; any other value makes the method do nothing
            // more.
            if (args instanceof JSONObject) {
                JSONObject dataObject = (JSONObject) args;
                // getJSONArray throws when "data" is missing or is not an array. The catch below
                // logs it and completes the callback with an error.
                JSONArray jsonArray = dataObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Each element is turned back into JSON text and parsed by FastJson into a
                    // PrintInfoBean. Because object is declared as JSONObject, the instrumented
                    // toString branch is the one taken.
                    PrintInfoBean printInfoBean = FastJsonInstrumentation.parseObject(!(object instanceof JSONObject) ? object.toString() : JSONObjectInstrumentation.toString(object), PrintInfoBean.class);
                    printInfoBeans.add(printInfoBean);
                }
                //2、 将数据转换为打印数据源
                printBackOrChangeManager = new PrintBackOrChangeManager();
                //3、判断
                if (!BluetoothManager.getInstance().isConnectedDevice()) {//未连接
                    // Not connected: the right button opens SearchPrintActivity so a printer can
                    // be chosen, and the left one shows a toast. Nothing is printed on this path.
                    RebuildDialogUtils.createDialogClose(
                            context,
                            "连接打印机提示",//弹出框标题
                            "查询到您还未连接打印机，请先连接后再打印",//弹出框提示内容
                            "去连接",  //右按钮
                            "取消",  //左按钮
                            new View.OnClickListener()//右按钮监听
                            {
                                @Override
                                public void onClick(View v) {
                                    MethodInfo.onClickEventEnter(v, BackModifyOrderModule.class);
                                    context.startActivity(new Intent(context, SearchPrintActivity.class));
                                    MethodInfo.onClickEventEnd();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }, new View.OnClickListener()//左按钮监听
                            {
                                @Override
                                public void onClick(View v) {
                                    MethodInfo.onClickEventEnter(v, BackModifyOrderModule.class);
                                    UIUtils.showToastSafe("打印机未连接");
                                    MethodInfo.onClickEventEnd();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }).show();

                } else {//进行打印操作
                    backPrint(printInfoBeans, printBackOrChangeManager, mCallBack);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Reached for any exception thrown in this call; with a null callback the failure is
            // only logged.
            if (callback != null) {
                HashMap<String, String> resultMap = new HashMap<>();
                resultMap.put("error", "打印失败");
                callback.complete(resultMap);
            }
        }
    }

    /**
     * 打印退换货单
     */
    private void backPrint(List<PrintInfoBean> printInfoBeans, PrintBackOrChangeManager printBackOrChangeManager, YdCompletionHandler<HashMap<String, String>> mCallBack) {
        // Prints the beans in order and completes the callback inside the loop, once per bean. For
        // example, three beans with a printer present give three printOrder calls and three
        // "success" completions. A null or empty list prints nothing and completes nothing.
        Log.e("tag", "调用打印");
        if (printInfoBeans != null && !printInfoBeans.isEmpty()) {
            for (PrintInfoBean printInfoBean : printInfoBeans) {
                OrderPrintInfo orderPrintInfo = printBackOrChangeManager.changeModel(printInfoBean);
                // The printer is looked up for each bean; when PrinterManager has none, that bean
                // gets an "error" completion instead of a print.
                if (PrinterManager.getInstance().getPrinter() != null) {
                    PrinterManager.getInstance().getPrinter().printOrder(orderPrintInfo, "sign_print_backorchange");
                    HashMap<String, String> resultMap = new HashMap<>();
                    resultMap.put("success", "打印成功");
                    mCallBack.complete(resultMap);
                } else {
                    HashMap<String, String> resultMap = new HashMap<>();
                    resultMap.put("error", "打印失败");
                    mCallBack.complete(resultMap);
                }
            }
        }
    }

    /**
     * 判断打印机蓝牙是否连接
     */
    @JavascriptInterface
    public boolean isPrinterConnected(Object args) {
        // Same guard and dialog as print, but the answer is returned directly. It returns false
        // when there is no context or no connected device (after showing the dialog), and true
        // otherwise.
        Context context = getContext();
        if (context == null) {
            return false;
        }
        //1、判断
        if (!BluetoothManager.getInstance().isConnectedDevice()) {//未连接
            RebuildDialogUtils.createDialogClose(
                    context,
                    "连接打印机提示",//弹出框标题
                    "查询到您还未连接打印机，请先连接后再打印",//弹出框提示内容
                    "去连接",  //右按钮
                    "取消",  //左按钮
                    new View.OnClickListener()//右按钮监听
                    {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, BackModifyOrderModule.class);
                            context.startActivity(new Intent(context, SearchPrintActivity.class));
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, new View.OnClickListener()//左按钮监听
                    {
                        @Override
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, BackModifyOrderModule.class);
                            UIUtils.showToastSafe("打印机未连接");
                            MethodInfo.onClickEventEnd();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).show();

            return false;
        } else {//已连接
            return true;
        }

    }

}
