package app.blog.api;

import com.ralredor.mguitarlessonm.blogmodel.PostVideo;

import net.ResponseBody;

import web.Call;
import web.annotation.GET;
import app.annotation.ParamAnnotation;
import web.annotation.Query;
import web.annotation.Streaming;

public interface BlogApi {
    /**
     * YOUR_BLOG_ID is sent literally in the path; the key travels as a query parameter.
     */
    @GET("YOUR_BLOG_ID/posts")
    Call<PostVideo> getPosts(@Query("key") String key);

    /**
     * The whole request URL is passed as the argument.
     */
    @GET
    @Streaming
    Call<ResponseBody> getRawResponse(@ParamAnnotation String str);
}
