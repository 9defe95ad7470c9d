/*
 * Makes a static body from one level JSON object. place uses x, y and a; outline builds the
 * polygon from the points; extent sizes the sprite from the same points. The points are read three
 * times, because the super call must be the constructor's first statement.
 */
package com.belnenor.game.entity;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;

import com.belnenor.game.Board;

import playn.a.bg;
import playn.a.bh;

/**
 * A static body described by its own JSON object: "x", "y" and "a" place it, "points" (convex, at
 * most 8, around its centre) outline it, and "image" names its sprite, sized to the outline.
 */
public final class JsonEntity extends Body {
  public static final String TYPE = "JsonEntity";

  public JsonEntity(Board board, bh json) {
    super(board, place(BodyType.STATIC, json.a("x"), json.a("y"), json.a("a")),
        outline(json.e("points")), json.c("image"), extent(json.e("points"), "x"),
        extent(json.e("points"), "y"));
  }

  private static PolygonShape outline(bg points) {
    Vec2[] vertices = new Vec2[points.a()];
    for (int i = 0; i < vertices.length; i++) {
      vertices[i] = new Vec2(points.a(i).a("x"), points.a(i).a("y"));
    }
    PolygonShape shape = new PolygonShape();
    shape.set(vertices, vertices.length);
    return shape;
  }

  /** Twice the farthest reach of the points from the centre along one axis. */
  private static float extent(bg points, String axis) {
    float reach = 0;
    // Reach is taken from the centre, not as max minus min: points at x -1 and 2 give a width of
    // 4, not 3.
    for (int i = 0; i < points.a(); i++) reach = Math.max(reach, Math.abs(points.a(i).a(axis)));
    return 2 * reach;
  }
}
