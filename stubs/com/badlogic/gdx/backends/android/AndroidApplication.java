// Stand-in for the engine's Android backend activity: runs the listener on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity {
    private static final long FRAME_MILLIS = 16;

    /**
     * Frames run on the main looper every 16 ms here, unlike libGDX's Android backend, which
     * renders on a GL thread driven by its GLSurfaceView.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private Graphics graphics;
    private Input input;
    private boolean created, running, paused;
    private int width, height;

    // One frame: a resize first if the size changed since the last one, then render.
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            graphics.update();
            if (graphics.getWidth() != width || graphics.getHeight() != height) {
                width = graphics.getWidth();
                height = graphics.getHeight();
                listener.resize(width, height);
            }
            listener.render();
            if (running) handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /**
     * The configuration is ignored in this stub.
     */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        View view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                touch(event);
                return true;
            }
        };
        setContentView(view);
        input = new Input(this);
        graphics = new Graphics(this, view);
        Gdx.app = new Application(this, listener, input);
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.gl = new GL20();
        handler.post(() -> {
            listener.create();
            width = graphics.getWidth();
            height = graphics.getHeight();
            listener.resize(width, height);
            created = true;
            if (!paused) startFrames();
        });
    }

    private void startFrames() {
        running = true;
        graphics.resetTime();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    private void stopFrames() {
        running = false;
        handler.removeCallbacks(frame);
    }

    // Screen pixels, y down, Android pointer ids.
    private void touch(MotionEvent event) {
        // Touches reach the processor immediately here, whereas libGDX's Android input queues them
        // and hands them over at the start of the next frame.
        InputProcessor processor = input.getInputProcessor();
        if (processor == null) return;
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++)
                    processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                processor.touchUp((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < event.getPointerCount(); i++)
                    processor.touchUp((int) event.getX(i), (int) event.getY(i), event.getPointerId(i), 0);
                break;
            default:
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        if (created) {
            stopFrames();
            listener.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!paused) return;
        paused = false;
        if (created) {
            listener.resume();
            startFrames();
        }
    }

    @Override
    protected void onDestroy() {
        if (created) {
            stopFrames();
            listener.dispose();
            created = false;
        }
        super.onDestroy();
    }
}
