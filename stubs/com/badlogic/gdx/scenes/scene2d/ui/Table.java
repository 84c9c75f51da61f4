// Stand-in for the engine's Table (real name); the same as i.a.b.q, with Y()/Z() giving a Table.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.i.a.b.q;

public class Table extends q {
    @Override
    public Table Y() {
        return this;
    }

    @Override
    public Table Z() {
        return this;
    }
}
