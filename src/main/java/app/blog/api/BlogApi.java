/*
 * Retrofit interface for blog requests: one call lists posts with a key query parameter, parsed
 * into PostVideo, and one fetches any URL.
 */
package app.blog.api;

import com.ralredor.mguitarlessonm.blogmodel.PostVideo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BlogApi {
    @GET("YOUR_BLOG_ID/posts")
    Call<PostVideo> getPosts(@Query("key") String key);

    @GET
    @Streaming
    Call<ResponseBody> getRawResponse(@Url String url);
}
