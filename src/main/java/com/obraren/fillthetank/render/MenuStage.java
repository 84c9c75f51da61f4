/*
 * Builds the credits layout: a scene2d Stage holding a table that stacks three image buttons
 * (author, byText, rightsText) with computed margins, and fades all three in together. The
 * constructor creates the viewport, stage and table, and show() or build() fills them. resize()
 * stretches the table to the window, render() advances the stage and alphas, and draw() paints it.
 * The fade clock starts on the first render() call, and getStartTime exposes it so a screen can
 * time its exit.
 */
package com.obraren.fillthetank.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.obraren.fillthetank.assets.Assets;
import com.obraren.fillthetank.assets.Helpers;

public class MenuStage {

    private Stage stage;
    private Table table;
    private Button button1;
    private Button button2;
    private Button button3;

    private ScreenViewport viewport;

    private Long startTime;

    public MenuStage(SpriteBatch batch) {
        init(batch);
    }

    public void init(SpriteBatch batch) {
        viewport = new ScreenViewport();
        stage = new Stage(viewport, batch);

        table = new Table();
    }

    public void show(Screen screen) {
        build();
    }

    public void build() {
        Assets.LogoRegions r = Assets.instance.logo;

        // Both are cleared so a repeated build does not stack a second copy of the rows and
        // buttons.
        table.clear();
        stage.clear();

        table.top().left();

        //Top margin
        table.add().height(Gdx.graphics.getHeight() / 2 - Helpers.toWorldUnits(140)).width(0f);

        table.row();

        //Author image
        Table authorRow = new Table();
        table.add().height(Helpers.toWorldUnits(133)).width(Helpers.toWorldUnits(1440)).setActor(authorRow);
        // Each button is an anonymous ButtonStyle subclass whose initializer sets only the up
        // drawable, so the button just shows that region; the reference is kept for the fade in
        // render().
        authorRow.add().height(Helpers.toWorldUnits(133)).width(Helpers.toWorldUnits(981)).setActor(button1 = new Button(new Button.ButtonStyle() {{
            this.up = new TextureRegionDrawable(r.author);
        }}));

        table.row();

        //Spacer
        table.add().height(Helpers.toWorldUnits(80)).width(Helpers.toWorldUnits(0));

        table.row();

        //text
        Table byTextRow = new Table();
        table.add().height(Helpers.toWorldUnits(66)).width(Helpers.toWorldUnits(1440)).setActor(byTextRow);
        byTextRow.add().height(Helpers.toWorldUnits(66)).width(Helpers.toWorldUnits(404)).setActor(button2 = new Button(new Button.ButtonStyle() {{
            this.up = new TextureRegionDrawable(r.byText);
        }}));

        table.row();

        //Bottom margin
        table.add().height(Gdx.graphics.getHeight() - (Gdx.graphics.getHeight() / 2 + Helpers.toWorldUnits(140) + Helpers.toWorldUnits(166))).width(Helpers.toWorldUnits(0));

        table.row();

        //rights
        Table rightsRow = new Table();
        table.add().height(Helpers.toWorldUnits(66)).width(Helpers.toWorldUnits(1440)).setActor(rightsRow);
        rightsRow.add().height(Helpers.toWorldUnits(66)).width(Helpers.toWorldUnits(829)).setActor(button3 = new Button(new Button.ButtonStyle() {{
            this.up = new TextureRegionDrawable(r.rightsText);
        }}));

        stage.addActor(table);
    }

    public void resize(int width, int height) {
        viewport.update(width, height, true);
        // Bounds match the window because ScreenViewport uses one world unit per pixel.
        table.setBounds(0f, 0f, width, height);
    }

    public void render(float deltaTime) {
        stage.act(deltaTime);

        // Stamped lazily so the fade begins with the first rendered frame rather than at
        // construction.
        if(startTime == null) startTime = TimeUtils.nanoTime();

        Float elapsed = TimeUtils.timeSinceNanos(startTime) * 1e-9f;

        Float delay = 0f;
        Float duration = 2f;
        // Alpha is (elapsed - delay) / duration clamped to [0, 1], keeping the existing RGB; e.g.
        // 1 second elapsed with delay 0 and duration 2 gives 0.5.
        button2.setColor(button2.getColor().r, button2.getColor().g, button2.getColor().b, Math.max(0, Math.min(1, (elapsed - delay) / duration)));
        button1.setColor(button1.getColor().r, button1.getColor().g, button1.getColor().b, Math.max(0, Math.min(1, (elapsed - delay) / duration)));
        button3.setColor(button3.getColor().r, button3.getColor().g, button3.getColor().b, Math.max(0, Math.min(1, (elapsed - delay) / duration)));
    }

    public void draw(SpriteBatch batch) {
        viewport.apply(true);
        batch.setProjectionMatrix(viewport.getCamera().combined);
        stage.draw();
    }

    public void dispose() {
        stage.dispose();

        ((InputMultiplexer) Gdx.input.getInputProcessor()).removeProcessor(stage);
    }

    public Long getStartTime() { return startTime; }
}
