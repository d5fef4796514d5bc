/*
 * Holds the shared Gson instance, turns failures from network calls into localized message
 * strings, and loads JSON arrays from assets into entity lists. getErrorMessage tests the
 * throwable against a chain of types, and the first match decides the text. The two loaders read a
 * whole asset file and parse it with Gson, putting a placeholder list in place of a failed read.
 */
package com.belvovex.util;

import android.content.res.AssetManager;

import com.belvovex.MineApplication;
import com.belvovex.R;
import com.belvovex.bean.MaintainDetailsEntity;
import com.belvovex.bean.MaintainJsonEntity;
import com.belvovex.reponsitory.ApiException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

public class NetUtil {
    /**
     * Public and shared: SharedParamsUtil also uses it to store objects as JSON and read them
     * back.
     */
    public static Gson gson = new Gson();

    public static String getErrorMessage(Throwable throwable) {
        // The default text is kept for any type not matched below and for HTTP codes outside the
        // switch.
        String errorMessage = StringUtil.getString(R.string.net_error_un_know);
        if (throwable instanceof ApiException) {
            // ApiException carries the server's own message, as built by RxUtil.applyValidate from
            // a non-OK CheckResponse.
            errorMessage = throwable.getMessage();
        } else if (throwable instanceof UnknownHostException
                || throwable instanceof ConnectException) {//网络异常
            errorMessage = StringUtil.getString(R.string.net_error_unavailable);
        } else if (throwable instanceof SocketTimeoutException) {//连接超时
            errorMessage = StringUtil.getString(R.string.net_error_time_out);
        } else if (throwable instanceof HttpException) {//retrofit异常
            // Only 500, 404, 403 and 307 get their own texts, so a 502, for example, keeps the
            // unknown-error default.
            switch ((((HttpException) throwable).code())) {
                case 500://内部异常
                    errorMessage = StringUtil.getString(R.string.net_error_service);
                    break;

                case 404://404
                    errorMessage = StringUtil.getString(R.string.net_error_host_not_exist);
                    break;

                case 403://forbidden
                    errorMessage = StringUtil.getString(R.string.net_error_request_forbidden);
                    break;

                case 307://重定向
                    errorMessage = StringUtil.getString(R.string.net_error_request_redirected);
                    break;
            }
        } else if (throwable instanceof JsonParseException
                || throwable instanceof ParseException
                || throwable instanceof JSONException) {//解析相关异常
            errorMessage = StringUtil.getString(R.string.net_error_data_parse);
        } else if (throwable instanceof NullPointerException) {// 空指针异常
            // RxJava 2 also raises this when a map step returns null, such as a CheckResponse with
            // a null result, so it is treated as an empty response.
            errorMessage = StringUtil.getString(R.string.net_error_empty_response);
        } else {
            // Only unmatched types are printed; matched ones return quietly.
            throwable.printStackTrace();
        }

        return errorMessage;
    }

    public static List<MaintainJsonEntity> getJsonMaintainData(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = MineApplication.getApplication().getAssets();
        Type type = new TypeToken<List<MaintainJsonEntity>>() {}.getType();
        // try-with-resources closes the reader on both paths. Lines are joined without their
        // breaks, and breaks between JSON tokens carry no meaning.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // A failed read gives a list holding one entity with Gson default fields, not an empty
            // list, so element 0 exists on this path.
            String json = "[{}]";

            return gson.fromJson(json, type);
        }

        // Only the read is inside the try, so malformed content throws from here instead of
        // falling back.
        return gson.fromJson(stringBuilder.toString(), type);
    }

    /**
     * Same steps as getJsonMaintainData, parsed into MaintainDetailsEntity items.
     */
    public static List<MaintainDetailsEntity> getJsonDetailsData(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = MineApplication.getApplication().getAssets();
        Type type = new TypeToken<List<MaintainDetailsEntity>>() {}.getType();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String json = "[{}]";

            return gson.fromJson(json, type);
        }

        return gson.fromJson(stringBuilder.toString(), type);
    }
}
