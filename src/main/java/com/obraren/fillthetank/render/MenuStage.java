package com.obraren.fillthetank.render;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.i.a.b.a_2;
import com.badlogic.gdx.i.a.b.q;
import com.badlogic.gdx.i.a.c.n;
import com.badlogic.gdx.i.a.h;
import com.badlogic.gdx.p;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.b.c;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;

/**
 * Credits page with the author image, the "by" text and the rights text, stacked in rows and faded
 * in together over two seconds from the first render.
 */
public class MenuStage {

    private h stage;
    private q table;
    private a_2 button1;
    private a_2 button2;
    private a_2 button3;

    private c viewport;

    private Long startTime;

    public MenuStage(k batch) {
        init(batch);
    }

    public void init(k batch) {
        viewport = new c();
        stage = new h(viewport, batch);

        table = new q();
    }

    public void show(p screen) {
        build();
    }

    public void build() {
        Assets.LogoRegions r = Assets.instance.logo;

        table.d();
        stage.c();

        table.Y().Z();

        //Top margin
        table.W().b(g_2.b.c() / 2 - Helpers.toWorldUnits(140).floatValue()).a(0f);

        table.X();

        //Author image
        q authorRow = new q();
        table.W().b(Helpers.toWorldUnits(133).floatValue()).a(Helpers.toWorldUnits(1440).floatValue()).a(authorRow);
        authorRow.W().b(Helpers.toWorldUnits(133).floatValue()).a(Helpers.toWorldUnits(981).floatValue()).a(button1 = new a_2(new a_2.a_3() {{
            this.a = new n(r.author);
        }}));

        table.X();

        //Spacer
        table.W().b(Helpers.toWorldUnits(80).floatValue()).a(Helpers.toWorldUnits(0).floatValue());

        table.X();

        //text
        q byTextRow = new q();
        table.W().b(Helpers.toWorldUnits(66).floatValue()).a(Helpers.toWorldUnits(1440).floatValue()).a(byTextRow);
        byTextRow.W().b(Helpers.toWorldUnits(66).floatValue()).a(Helpers.toWorldUnits(404).floatValue()).a(button2 = new a_2(new a_2.a_3() {{
            this.a = new n(r.byText);
        }}));

        table.X();

        //Bottom margin
        table.W().b(g_2.b.c() - (g_2.b.c() / 2 + Helpers.toWorldUnits(140).floatValue() + Helpers.toWorldUnits(166).floatValue())).a(Helpers.toWorldUnits(0).floatValue());

        table.X();

        //rights
        q rightsRow = new q();
        table.W().b(Helpers.toWorldUnits(66).floatValue()).a(Helpers.toWorldUnits(1440).floatValue()).a(rightsRow);
        rightsRow.W().b(Helpers.toWorldUnits(66).floatValue()).a(Helpers.toWorldUnits(829).floatValue()).a(button3 = new a_2(new a_2.a_3() {{
            this.a = new n(r.rightsText);
        }}));

        stage.b(table);
    }

    public void resize(int width, int height) {
        viewport.a(width, height, true);
        table.a(0f, 0f, width, height);
    }

    public void render(float deltaTime) {
        stage.a(deltaTime);

        // The clock starts on the first render, not in build, so the fade begins with the first
        // frame. getStartTime returns null until then.
        if(startTime == null) startTime = ao.a();

        // Elapsed nanoseconds converted to seconds.
        Float elapsed = ao.a(startTime.longValue()) * 1e-9f;

        Float delay = 0f;
        Float duration = 2f;
        // Alpha is (elapsed - delay) / duration clamped to [0, 1]. At 1 s it is 0.5, and from 2 s
        // on it is fully opaque.
        button2.b(button2.y().J, button2.y().K, button2.y().L, Math.max(0, Math.min(1, (elapsed - delay) / duration)));
        button1.b(button1.y().J, button1.y().K, button1.y().L, Math.max(0, Math.min(1, (elapsed - delay) / duration)));
        button3.b(button3.y().J, button3.y().K, button3.y().L, Math.max(0, Math.min(1, (elapsed - delay) / duration)));
    }

    public void draw(k batch) {
        viewport.a(true);
        batch.a(viewport.c().f);
        stage.a();
    }

    public void dispose() {
        stage.dispose();

        ((com.badlogic.gdx.k) g_2.d.e()).b(stage);
    }

    public Long getStartTime() { return startTime; }
}
