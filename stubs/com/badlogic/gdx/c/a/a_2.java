// Stand-in for the engine's Android backend activity (obfuscated name a_2): runs the listener on the main looper.
package com.badlogic.gdx.c.a;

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
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.GL20;

public class a_2 extends Activity {
    private static final long FRAME_MILLIS = 16;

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
            if (graphics.b() != width || graphics.c() != height) {
                width = graphics.b();
                height = graphics.c();
                listener.a(width, height);
            }
            listener.b();
            if (running) handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public void a(ApplicationListener listener, c config) {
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
        g_2.a = Gdx.app = new Application(this, listener, input);
        g_2.b = Gdx.graphics = graphics;
        g_2.d = Gdx.input = input;
        g_2.g = new GL20();
        handler.post(() -> {
            listener.a();
            width = graphics.b();
            height = graphics.c();
            listener.a(width, height);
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
        InputProcessor processor = input.e();
        if (processor == null) return;
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.a((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++)
                    processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                processor.b((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < event.getPointerCount(); i++)
                    processor.b((int) event.getX(i), (int) event.getY(i), event.getPointerId(i), 0);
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
            listener.c();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!paused) return;
        paused = false;
        if (created) {
            listener.d();
            startFrames();
        }
    }

    @Override
    protected void onDestroy() {
        if (created) {
            stopFrames();
            listener.e();
            created = false;
        }
        super.onDestroy();
    }
}
