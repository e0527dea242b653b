/*
 * Holds a singleton instance and a static Retrofit Service whose getPosts takes a full URL;
 * service stays null until some caller assigns it.
 */
package app.blog.repo;

import com.ralredor.mguitarlessonm.blogmodel.PostVideo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public final class BlogRepository {
    public static Service service;
    public static final BlogRepository instance = new BlogRepository();

    public interface Service {
        @GET
        Call<PostVideo> getPosts(@Url String url);
    }
}
