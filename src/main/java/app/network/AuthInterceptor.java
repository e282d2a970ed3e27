package app.network;

import java.io.IOException;
import java.util.List;

import app.database.dao.LoginDao;

import com.app.vianet.data.response.LoginDataResponse;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's token, as stored through LoginDao, with every request as
 * "Authorization: Bearer <token>". Before login (no stored user or an empty token) the request
 * goes out unchanged.
 */
public final class AuthInterceptor implements Interceptor {
    private final LoginDao loginDao;

    public AuthInterceptor(LoginDao loginDao) {
        this.loginDao = loginDao;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        List<LoginDataResponse.User> users = loginDao.getUsers();
        if (users.isEmpty() || users.get(0).getToken().isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + users.get(0).getToken()).build());
    }
}
