package ads.applovin.adapter;

import java.util.ArrayList;
import java.util.List;

/** The ready ads of one format, as AdController.getCache gives them to AdLoadRetryTask. */
public class AdQueue {
    public final List<Object> items = new ArrayList<>();
}
