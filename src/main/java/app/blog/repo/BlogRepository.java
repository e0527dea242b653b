package app.blog.repo;

import com.ralredor.mguitarlessonm.blogmodel.PostVideo;

import web.Call;
import web.annotation.GET;
import app.annotation.ParamAnnotation;

public final class BlogRepository {
    /**
     * service starts null and must be assigned before any request.
     */
    public static Service service;
    public static final BlogRepository instance = new BlogRepository();

    public interface Service {
        @GET
        Call<PostVideo> getPosts(@ParamAnnotation String str);
    }
}
