/*
 * Bridges the GameInterface billing SDK to the game's channel interface. initSDK builds a session
 * parameter, registers a login listener and initializes the SDK. That listener's result code
 * drives both the init callback and what a later login() reports. Paying takes three hops: doPay
 * shows a blocking loading dialog on the UI thread, requestPay fetches a billing parameter from a
 * server on a worker thread and maps the amount to a billing index, and doBilling closes the
 * dialog and starts the SDK purchase on the UI thread. The loading dialog lives in the shared wait
 * field, which the success and error paths cancel and set to null so the next payment builds a
 * fresh one.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.CBGameStatusCode;
import com.selrarel.platform.api.ChannelAbstract;
import com.selrarel.tool.NotifyQuit;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.SecureRandom;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class BillingSDK extends ChannelAbstract {
    private final String TAG = "BillingSDK";
    /**
     * Built once in initSDK from the current millisecond time followed by a three-digit random
     * number. It is handed to the SDK as an extra argument and stored as SessionId when a
     * successful login is reported.
     */
    private String cpparam;
    /**
     * Last result code from the SDK login listener. It holds 255 until the listener fires, and
     * only 1 or 2 count as success in this class.
     */
    private int loginResultCode;
    /**
     * Written in doPay on the caller's thread and read later by the requestPay worker thread to
     * pick the billing index.
     */
    private float payMoney;
    private String userId;
    /**
     * Loading dialog shown while a payment request is in flight. It is created lazily and reset to
     * null whenever it is cancelled.
     */
    private Dialog wait = null;

    public BillingSDK(Activity activity) {
        super(activity);
    }

    @Override
    public void initSDK() {
        // Starts outside every code that login tests, so login sends no callback until the
        // listener has run.
        loginResultCode = 255;
        SecureRandom rand = new SecureRandom();
        // nextInt(900) yields 0..899, so x is always 100..999 and always three digits. For
        // example, a time of 5000 with x 123 gives cpparam "5000123".
        int x = rand.nextInt(900) + 100;
        cpparam = "" + System.currentTimeMillis() + x;
        GameInterface.setExtraArguments(new String[]{cpparam});
        GameInterface.setLoginListener(_gameActivity, new GameInterface.ILoginCallback() {
            public void onResult(int resultCode, String uid, Object ogj) {
                userId = uid;
                loginResultCode = resultCode;
                Log.i(TAG, "Login onResult resultCode:" + loginResultCode + "|uid:" + userId);
                // Codes 1 and 2 both count as success. Any other code only shows a toast with the
                // code, and the native side gets no init callback at all.
                if (loginResultCode == 1 || loginResultCode == 2) {
                    CBGameJniCallback.nativeInitResultCallback(CBGameStatusCode.SUCCESS, "初始化成功。");
                } else {
                    Toast.makeText(_gameActivity, "初始化SDK失败，code:" + loginResultCode,
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // The init result reaches the game only through the login listener registered above, not
        // through a return value of this call.
        GameInterface.initializeApp(_gameActivity, "英雄大联盟", "Example Studio",
                "000-00000000");
    }

    @Override
    public void destroy() {

    }

    @Override
    public void login(boolean guest) {
        // Reads the cached loginResultCode instead of starting a new login. Codes 1 or 2 publish
        // the user id, session and music flag and report success; 22 or 11 report failure; any
        // other code, including the initial 255, sends no callback.
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loginResultCode == 1 || loginResultCode == 2) {
                    CBGamePlatformApi.setDefinedInfo("UserId", userId);
                    CBGamePlatformApi.setDefinedInfo("SessionId", cpparam);
                    // String concatenation stores the flag as "true" or "false".
                    CBGamePlatformApi.setDefinedInfo("isMusicEnabled", ""
                            + GameInterface.isMusicEnabled());
                    CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.SUCCESS, userId, "", "登陆成功。");
                } else if (loginResultCode == 22 || loginResultCode == 11) {
                    CBGameJniCallback.nativeLoginResultCallback(CBGameStatusCode.FAIL, "", "", "登陆失败。");
                }
            }
        });
    }

    @Override
    public void logout() {

    }

    @Override
    public void createFloatButton() {

    }

    @Override
    public void doPay(float amount, String roleId, String roleName, String grade) {
        Log.i(TAG, "amount=" + amount);
        // Kept in a field because requestPay reads it later, on its own thread, to choose the
        // billing index.
        payMoney = amount;
        // The role id is what the server request sends as payID.
        final String payId = roleId;
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reuses a dialog that is still held, otherwise builds one. Building throws if
                    // the reflected resource classes or fields are missing; the catch then only
                    // prints the trace, and no request is sent.
                    if (wait == null) {
                        wait = BillingSDK.createLoadingDialog(_gameActivity, "正在请求，请稍后...");
                    }
                    wait.show();
                    // Returns at once, because the network call runs on its own thread.
                    requestPay(payId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public String getSessionId() {
        // Returns whatever login stored under SessionId, which for this channel is cpparam.
        return CBGamePlatformApi.getDefinedInfo("SessionId");
    }

    @Override
    public void showFloatButton(boolean visible) {

    }

    @Override
    public void destroyFloatButton() {

    }

    @Override
    public void quit() {
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The SDK shows its own exit prompt. Only onConfirmExit passes the quit on, and
                // only when the activity implements NotifyQuit.
                GameInterface.exit(_gameActivity, new GameInterface.GameExitCallback() {
                    public void onConfirmExit() // 用户选择退出
                    {
                        if (_gameActivity instanceof NotifyQuit) {
                            ((NotifyQuit) _gameActivity).notifyQuit();
                        }
                    }

                    public void onCancelExit() // 用户选择不退出
                    {
                    }
                });
            }
        });
    }

    @Override
    public void notifyZone(String zoneName, String roleId, String roleName) {

    }

    /**
     * Builds a non-cancelable dialog from a layout, view ids, an animation and a style, all looked
     * up by reflection in the billing package's generated R classes. Any missing class or field
     * throws to the caller.
     */
    private static Dialog createLoadingDialog(Context context, String msg) throws Exception {

        LayoutInflater inflater = LayoutInflater.from(context);

        int loading_dialog = getId("selrarel.melrevan.billing.R$layout", "loading_dialog");

        // Inflated without a parent; only the dialog_view container found below becomes the
        // dialog's content.
        View v =
                inflater.inflate(loading_dialog, null);

        int dialog_view = getId("selrarel.melrevan.billing.R$id", "dialog_view");

        LinearLayout layout =
                (LinearLayout) v.findViewById(dialog_view);

        int img = getId("selrarel.melrevan.billing.R$id", "img");

        ImageView spaceshipImage =
                (ImageView) v.findViewById(img);
        int tipTextView = getId("selrarel.melrevan.billing.R$id", "tipTextView");
        TextView text =
                (TextView) v.findViewById(tipTextView);

        int loading_animation = getId("selrarel.melrevan.billing.R$anim", "loading_animation");

        Animation hyperspaceJumpAnimation =
                AnimationUtils.loadAnimation(context, loading_animation);

        // The spinner animation starts on the image before the dialog is shown.
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        text.setText(msg);

        int style = getId("selrarel.melrevan.billing.R$style", "loading_dialog");
        Dialog loadingDialog =
                new Dialog(context, style);
        // Back cannot dismiss the dialog, so only the payment flow's cancel calls remove it.
        loadingDialog.setCancelable(false);

        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        return loadingDialog;

    }

    // 通过反射读取资源类中的资源ID
    private static int getId(String resName, String name) throws Exception {
        // Class.forName needs the binary name, hence the "$" between R and nested classes such as
        // layout or id.
        Class maClass = Class.forName(resName);
        // get(null) reads the static int field. A missing field throws NoSuchFieldException, and
        // the Integer is unboxed on return.
        Integer itg = (Integer) maClass.getField(name).get(null);
        return itg;
    }

    /**
     * Network I/O runs on a new thread because Android forbids it on the UI thread. Every dialog
     * or toast change is posted back with runOnUiThread.
     */
    private void requestPay(final String payID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuffer sb = new StringBuffer(
                            "http://game.example/platform/ex_payid");
                    sb.append("?payID=").append(payID);

                    Log.i(TAG, "requestPay url:" + sb.toString());
                    // A fresh client and connection manager are built for each payment request.
                    HttpClient hClient = getHttpClient();

                    HttpGet hGet = new HttpGet(sb.toString());

                    HttpResponse response = hClient.execute(hGet);

                    if (null != response) {

                        // Only status 200 goes on to billing. Any other status shows a "server
                        // busy" toast and drops the dialog.
                        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                            InputStream inStrem = response.getEntity().getContent();
                            ByteArrayOutputStream baout = new ByteArrayOutputStream(1024);
                            byte[] bytes = new byte[128];
                            // Copies the body in 128-byte chunks until read returns -1 at end of
                            // stream.
                            while (true) {
                                int size = inStrem.read(bytes);
                                if (size == -1) {
                                    break;
                                } else {
                                    baout.write(bytes, 0, size);
                                }
                            }

                            // The body is decoded as UTF-8 before it is filtered.
                            String tmp = new String(baout.toByteArray(), "utf-8");

                            StringBuffer cpParam = new StringBuffer();

                            // 计费点过滤，只留下英文和数字
                            for (int i = 0; i < tmp.length(); i++) {
                                // The tests are ASCII ranges, so for example a body "ab-12\n"
                                // becomes "ab12", and non-ASCII letters are dropped too.
                                char ch = tmp.charAt(i);
                                if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')
                                        || ch >= '0' && ch <= '9') {
                                    cpParam.append(ch);
                                }
                            }

                            inStrem.close();
                            baout.close();

                            // Exact float comparisons against fixed amounts. For example, 10 gives
                            // "002" and 0.01 gives "007", while any unlisted amount such as 6
                            // keeps the default "001".
                            String index = "001";
                            if (payMoney == 10f) {
                                index = "002";
                            } else if (payMoney == 20f) {
                                index = "003";
                            } else if (payMoney == 30f) {
                                index = "004";
                            } else if (payMoney == 50f) {
                                index = "005";
                            } else if (payMoney == 100f) {
                                index = "006";
                            } else if (payMoney == 0.01f) {
                                index = "007";
                            } else if (payMoney == 0.1f) {
                                index = "008";
                            } else if (payMoney == 1.0f) {
                                index = "009";
                            } else if (payMoney == 2.0f) {
                                index = "010";
                            }

                            Log.i(TAG, "index=" + index);
                            Log.i(TAG, "payMoney=" + payMoney);

                            // Hands off to the UI thread, which closes the dialog and starts the
                            // SDK purchase.
                            doBilling(cpParam.toString(), index);
                        } else {

                            _gameActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(_gameActivity, "服务器繁忙，请稍后再试。",
                                            Toast.LENGTH_LONG).show();
                                    if (wait != null) {
                                        wait.cancel();
                                        wait = null;
                                    }
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    // Any exception, including a timeout from the client settings, only prints the
                    // trace and closes the dialog; the user sees no message.
                    e.printStackTrace();
                    _gameActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (wait != null) {
                                wait.cancel();
                                wait = null;
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Closes the loading dialog first, then opens the SDK purchase with the filtered parameter and
     * the chosen index.
     */
    private void doBilling(final String cpParam, final String index) {
        _gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wait != null) {
                    wait.cancel();
                    wait = null;
                }
                Log.i(TAG, "doPay cpParam:" + cpParam + "|lenght:" + cpParam.length());
                GameInterface.doBilling(_gameActivity, true, true, index, cpParam,
                        new GameInterface.IPayCallback() {
                            @Override
                            public void onResult(int resultCode, String billingIndex, Object arg) {
                                Log.i(TAG, "doPay onResult:" + resultCode + "|index:" + billingIndex);
                                // Only result code 2 shows a toast. No pay callback reaches the
                                // native side from this class for any result.
                                if (resultCode == 2) {
                                    Toast.makeText(_gameActivity, "请求支付失败，code:" + resultCode,
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Builds an HTTP/1.1 client with UTF-8 content charset. It waits 1 s for a pooled connection,
     * 15 s to connect and 10 s for data.
     */
    private synchronized HttpClient getHttpClient() {
        final int CONNECT_TIME_OUT = 15 * 1000;
        final int SO_TIME_OUT = 10 * 1000;
        final int CONNECT_MGR_TIME_OUT = 1 * 1000;

        HttpParams httpParams = new BasicHttpParams();

        // 设置版本
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        // 设置字符编码
        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
        // 启用 Expect: 100-continue
        HttpProtocolParams.setUseExpectContinue(httpParams, true);
        // 从连接池获取连接超时时间
        ConnManagerParams.setTimeout(httpParams, CONNECT_MGR_TIME_OUT);
        // 连接主机超时时间
        HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIME_OUT);
        // 请求数据超时时间
        HttpConnectionParams.setSoTimeout(httpParams, SO_TIME_OUT);

        // 设置请求的Scheme
        SchemeRegistry schReg = new SchemeRegistry();
        // Plain http is registered on port 80 and https on port 443, so URLs of either scheme can
        // be executed.
        schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        // The thread-safe manager allows concurrent use, though each call here returns a new
        // client.
        ClientConnectionManager conMgr = new ThreadSafeClientConnManager(httpParams, schReg);

        return new DefaultHttpClient(conMgr, httpParams);

    }
}
