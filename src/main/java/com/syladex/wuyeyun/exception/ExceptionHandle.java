/*
 * Turns any Throwable raised by a request, JSON parsing or local greenDAO work into a
 * ResponeThrowable that carries an int code and a short Chinese message for display.
 * handleException tests the exception's type in a fixed chain and takes the code from the ERROR
 * constants. The one exception is ServerException, whose own code and message are passed through
 * unchanged. MySubscriber.onError sends every Exception it receives through here and hands the
 * result to the subscriber's typed onError.
 */
package com.syladex.wuyeyun.exception;

import com.google.gson.JsonParseException;
import com.syladex.wuyeyun.utils.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.greendao.DaoException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {
    /**
     * HTTP status codes matched in handleException's switch; each case only breaks, so the status
     * never changes the result.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * e must be non-null, since e.toString() is called before any check. Never returns null: every
     * branch builds a new ResponeThrowable with e as its cause. The first matching instanceof
     * wins, so a type has to be tested before any supertype placed after it. Anything unmatched
     * falls to UNKNOWN and is also logged at debug level.
     */
    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        LogUtils.i("tag", "e.toString = " + e.toString());
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    break;
                case FORBIDDEN:
                    break;
                case NOT_FOUND:
                    break;
                case REQUEST_TIMEOUT:
                    break;
                case GATEWAY_TIMEOUT:
                    break;
                case INTERNAL_SERVER_ERROR:
                    break;
                case BAD_GATEWAY:
                    break;
                case SERVICE_UNAVAILABLE:
                    break;
                default:
                    break;
            }
            // Whatever status the switch saw, for example 404 or 503, the result is HTTP_ERROR
            // with this one message.
            ex.message = "网络错误";  //均视为网络错误
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Here the code comes from the exception's own code field rather than an ERROR
            // constant, so it can be any int, such as 101 or 901 to 904 defined below.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";            //均视为解析错误
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";  //均视为网络错误
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.SOCKET_TIMEOUT);
            ex.message = "连接超时";  //均视为网络错误
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";  //均视为网络错误
        } else if (e instanceof DaoException) {
            ex = new ResponeThrowable(e, ERROR.DAOGREEN_ERROR);
            ex.message = "本地数据库异常";
        } else if (e instanceof NullPointerException) {
            ex = new ResponeThrowable(e, ERROR.NULL_POINTER_EXCEPTION);
            ex.message = "空指针异常";
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            LogUtils.d("ExceptionHandle", ex.message);
            LogUtils.d("ExceptionHandle", e.toString());

        }
        return ex;
    }


    /**
     * Non-static inner exception, so creating one needs an enclosing ExceptionHandle instance;
     * handleException reads its code and message fields directly.
     */
    class ServerException extends RuntimeException {
        int code;
        String message;
    }

    /**
     * Result type of handleException. Read the public message field for display: getMessage()
     * comes from Exception's cause constructor and returns the cause's toString(), not this field.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

    }

    /**
     * 约定异常
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int SOCKET_TIMEOUT = 1006;
        /**
         * 本地数据库异常
         */
        public static final int DAOGREEN_ERROR = 1007;
        /**
         * 空指针异常
         */
        public static final int NULL_POINTER_EXCEPTION = 1008;

        /**
         * 用户名或密码错误
         */
        public static final int USERNAME_PASSWORD_ERROR = 101;
        /**
         * 签名错误
         */
        public static final int SIGNATURE_ERROR = 901;

        /**
         * 参数错误
         */
        public static final int METHOD_PARAMETER_ERROR = 902;
        /**
         * 数据错误
         */
        public static final int DATA_PARAMETER_ERROR = 903;

        /**
         * 系统错误
         */
        public static final int SYSTEM_ERROR = 904;

    }
}
