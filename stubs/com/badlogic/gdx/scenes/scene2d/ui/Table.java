// Stand-in for the engine's Table: rows top-down from its top edge, cells left to right.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.ArrayList;
import java.util.List;

public class Table extends Actor {
    private final List<List<Cell>> rows = new ArrayList<>();
    private Drawable background;

    public void clear() {
        for (List<Cell> row : rows)
            for (Cell cell : row) if (cell.actor != null) cell.actor.parent = null;
        rows.clear();
    }

    /**
     * Returns this without changing anything, unlike libGDX, where top() and left() set the
     * alignment of the table's contents within the table.
     */
    public Table top() {
        return this;
    }

    public Table left() {
        return this;
    }

    public Cell add() {
        if (rows.isEmpty()) rows.add(new ArrayList<>());
        Cell cell = new Cell(this);
        rows.get(rows.size() - 1).add(cell);
        return cell;
    }

    // Starts a new row, unless the current one is still empty.
    public void row() {
        if (!rows.isEmpty() && !rows.get(rows.size() - 1).isEmpty()) rows.add(new ArrayList<>());
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
        layout();
    }

    // Each cell's actor gets the cell's bounds, cells top-aligned in their row; nested tables lay out in turn.
    public void layout() {
        float top = height;
        for (List<Cell> row : rows) {
            float left = 0, rowHeight = 0;
            for (Cell cell : row) {
                if (cell.actor != null) cell.actor.setBounds(left, top - cell.height, cell.width, cell.height);
                left += cell.width;
                rowHeight = Math.max(rowHeight, cell.height);
            }
            top -= rowHeight;
        }
    }

    @Override
    public Actor hit(float x, float y) {
        if (!isVisible()) return null;
        for (int r = rows.size() - 1; r >= 0; r--) {
            List<Cell> row = rows.get(r);
            for (int i = row.size() - 1; i >= 0; i--) {
                Actor child = row.get(i).actor;
                Actor hit = child == null ? null : child.hit(x - child.x, y - child.y);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
