package garbeMex.cursConsoleData.image.load;

import android.text.TextUtils;

import garbeMex.cursConsoleData.net.http.load.target.ViewTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Tracks active download tasks and the tags bound to targets.
 */
public class TaskManager {

    /** Maps view hash codes to their tag identifiers */
    private Map<Integer, String> taskTags = Collections.synchronizedMap(new HashMap<Integer, String>());

    /** List of currently active download tasks */
    private List<FetchTask> tasks = new ArrayList<FetchTask>();

    private Object lock = new Object();
    private Executor executor;
    private ClientConfig config;

    public TaskManager(ClientConfig config) {
        this.config = config;
        executor = config.getExecutor();
    }

    private void addTask(FetchTask task) {
        synchronized (lock) {
            tasks.add(task);
        }
    }

    /** Associates an image view with a tag identifier */
    public void setTag(ViewTarget view, String tag) {
        taskTags.put(view.getViewHashCode(), tag);
    }

    /** Returns a copy of the current active tasks list */
    public List<FetchTask> getTasks() {
        synchronized (lock) {
            List<FetchTask> copy = new ArrayList<FetchTask>();
            copy.addAll(tasks);
            return copy;
        }
    }

    /** Submits a new download task for execution */
    public void submit(FetchTask task) {
        addTask(task);
        executor.execute(task);
    }

    /** Cancels all active tasks and clears all tags */
    public void releaseAll() {
        synchronized (lock) {
            for (FetchTask task : tasks) {
                task.cancel();
            }
        }
        taskTags.clear();
    }

    /** Returns the tag bound to the target, or null if none */
    public String getTag(ViewTarget view) {
        return taskTags.get(view.getViewHashCode());
    }

    /** Counts active tasks whose body starts with the given prefix, or all if it is empty */
    public int countTasks(String requestKey) {
        synchronized (lock) {
            if (!TextUtils.isEmpty(requestKey)) {
                int count = 0;
                for (FetchTask task : tasks) {
                    String key = task.getRequest().getBody();
                    if (key == null) key = "";
                    if (key.startsWith(requestKey)) {
                        count++;
                    }
                }
                return count;
            }
            return tasks.size();
        }
    }

    /** Returns the shared client config */
    public ClientConfig getConfig() {
        return config;
    }

    /** Binds the target to an active task with the same url and cache key */
    public boolean bindListener(String url, String cacheKey, ViewTarget view) {
        synchronized (lock) {
            for (FetchTask task : tasks) {
                NetworkRequest req = task.getRequest();
                if (req.getUrl().equals(url) && req.getCacheKey().equals(cacheKey)) {
                    task.setTarget(view);
                    return true;
                }
            }
        }
        return false;
    }

    /** Removes the tag bound to a target */
    public void removeTag(ViewTarget view) {
        taskTags.remove(view.getViewHashCode());
    }

    /** Removes a completed or cancelled task from tracking */
    public void removeTask(FetchTask task) {
        synchronized (lock) {
            tasks.remove(task);
        }
    }
}
