package screen;

import renveRex.feaInitialize.softClie.ContainerLayout;
import renveRex.feaInitialize.softClie.GlRenderView;
import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

import java.util.ArrayList;
import java.util.List;

/** Plays the game screen whose GL thread the test runs by hand, and whose GL view the test gives. */
public class GameScreenHost extends callbackEquivalentSplitter {
    public final List<Runnable> glThread = new ArrayList<>();
    public GlRenderView gl;

    @Override
    public void execute(Runnable r) {
        glThread.add(r);
    }

    @Override
    public GlRenderView getGlView() {
        return gl;
    }

    public ContainerLayout root() {
        return rootView;
    }
}
