package com.belnenor.game;

import com.belnenor.game.entity.Ball;
import com.belnenor.game.entity.JsonEntity;
import com.belnenor.game.entity.Obstacle;
import com.belnenor.game.entity.Peg;
import com.belnenor.game.entity.ScoreZone;
import com.belnenor.game.entity.ScoreZoneEntity;
import com.belnenor.game.entity.ScoreZoneGroup;
import com.belnenor.game.entity.Simulated;

import java.util.HashMap;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;

import playn.a.ac;
import playn.a.ae;
import playn.a.bb;
import playn.a.bd;
import playn.a.bg;
import playn.a.bh;
import playn.a.by;
import playn.a.ca;
import playn.a.w;

/**
 * Builds the Board from the level named by levelName. It reads the "ballSender", "shapes",
 * "Entities" and "polygons" entries, then adds the background and dismisses the loading screen.
 */
final class LevelLoader extends w {
    final WorldLoader game;
    final String levelName;
    final Board world;


    LevelLoader(final WorldLoader game, String name, Board world) {
        this.game = game;
        this.levelName = name;
        this.world = world;
    }

    /**
     * Order matters here. All entities and polygon bodies are added before game.callback.a(world)
     * runs, so the callback gets a fully populated world.
     */
    @Override
    public final void a() {

        bh reset;
        final bh shape = ca.f().a(levelName);

        reset = shape.d("ballSender");

        // ballSender is optional. Without it, no pending launch is set.
        if (reset != null) {

            ca.g().a("BallSender setting");

            world.setPendingLaunch(reset.a("x"), reset.a("y"));
        }

        final Sentinel scene = game.sceneHolder;

        final bg shapelist = shape.e("shapes");
        // Keyed by shape name, so a later shape with a repeated name replaces the earlier one.
        final HashMap<String, bg> shapemap = new HashMap<String, bg>();

        for (int i = 0; i < shapelist.a(); i++) {
            final bh jShapeSource = shapelist.a(i);

            shapemap.put(jShapeSource.c("name"), jShapeSource.e("points"));
        }

        final ScoreZoneGroup dist = new ScoreZoneGroup(world);

        final bg shape2D = shape.e("Entities");

        // Types match case-insensitively. An unrecognised type adds nothing.
        for (int i = 0; i < shape2D.a(); i++) {

            final Simulated b;
            final bh parts = shape2D.a(i);

            final String type = parts.c("type");

            if (Ball.TYPE.equalsIgnoreCase(type)) {

                float x = parts.a("x");
                float y = parts.a("y");

                float a = parts.a("a");

                b = new Ball(world, x, y, a);
            } else if (Peg.TYPE.equalsIgnoreCase(type)) {

                float x = parts.a("x");
                float y = parts.a("y");
                float a = parts.a("a");

                b = new Peg(world, x, y, a);
            } else if (ScoreZone.TYPE.equalsIgnoreCase(type)) {

                float x = parts.a("x");
                float y = parts.a("y");
                float a = parts.a("a");
                int sco = parts.b("score");

                // Gets world and the shared ScoreZoneGroup directly. b stays null so the addEntity
                // below skips it.
                new ScoreZoneEntity(world, dist, x, y, a, sco);
                b = null;
            } else if ("OpenN".equalsIgnoreCase(type)) {

                float x = parts.a("x");
                float y = parts.a("y");
                float a = parts.a("a");

                // two mirrored rows of pegs spreading out from the center
                world.addEntity(new Peg(world, x + 0.5f, y, a));
                world.addEntity(new Peg(world, x + 0.65f, y + 0.25f, a));
                world.addEntity(new Peg(world, x + 0.9f, y + 0.5f, a));
                world.addEntity(new Peg(world, x + 1.15f, y + 0.75f, a));

                // The left row uses the same offsets as the right, negated on x.
                world.addEntity(new Peg(world, x - 0.5f, y, a));
                world.addEntity(new Peg(world, x - 0.65f, y + 0.25f, a));
                world.addEntity(new Peg(world, x - 0.9f, y + 0.5f, a));
                world.addEntity(new Peg(world, x - 1.15f, y + 0.75f, a));
                // These pegs were added directly above, so b is null to avoid adding anything
                // twice.
                b = null;
            } else if ("OpenV".equalsIgnoreCase(type)) {

                float x = parts.a("x");
                float y = parts.a("y");
                float a = parts.a("a");

                // two mirrored rows of pegs narrowing towards the center
                world.addEntity(new Peg(world, x + 1.15f, y, a));
                world.addEntity(new Peg(world, x + 0.9f, y + 0.2f, a));
                world.addEntity(new Peg(world, x + 0.65f, y + 0.5f, a));
                world.addEntity(new Peg(world, x + 0.5f, y + 0.8f, a));
                // Example: with x = 2 and y = 3, the innermost pair sits at x 1.55 and 2.45, y
                // 4.1.
                world.addEntity(new Peg(world, x + 0.45f, y + 1.1f, a));

                world.addEntity(new Peg(world, x - 1.15f, y, a));
                world.addEntity(new Peg(world, x - 0.9f, y + 0.2f, a));
                world.addEntity(new Peg(world, x - 0.65f, y + 0.5f, a));
                world.addEntity(new Peg(world, x - 0.5f, y + 0.8f, a));
                world.addEntity(new Peg(world, x - 0.45f, y + 1.1f, a));
                // Pegs are already added, so b is null here as well.
                b = null;
            } else if (JsonEntity.TYPE.equalsIgnoreCase(type)) {
                b = new JsonEntity(world, parts);
            } else if (Obstacle.TYPE.equalsIgnoreCase(type)) {
                float x = parts.a("x");
                float y = parts.a("y");
                float a = parts.a("a");

                b = new Obstacle(world, x, y, a);
            } else {
                b = null;
            }

            if (b != null) {

                world.addEntity(b);
            }
        }

        // Size is columns and rows divided by config.scale, truncated to int. For example, 20
        // columns at scale 0.5 gives 40.
        final ae c = ca.d().a((int) (game.config.columns / game.config.scale), (int) (game.config.rows / game.config.scale));
        final ac pc = c.c();

        pc.a(-16777216);
        pc.b(-16777216);

        final bg polygons = shape.e("polygons");

        // Each polygon gets one new object from world.physicsWorld, carrying a single shape built
        // from all its points. Every polygon needs at least one point, because points[0] is read
        // after the loop.
        for (int i = 0; i < polygons.a(); i++) {

            float lx = 0.0f;
            float ly = 0.0f;

            float sx = 0.0f;
            float sy = 0.0f;

            final by path = pc.b();

            boolean first = true;

            bh part;

            final bg polylist = polygons.b(i);

            Body b = world.physicsWorld.createBody(new BodyDef());

            PolygonShape polygon = new PolygonShape();
            int numPoints = polylist.a();

            Vec2[] points = new Vec2[numPoints];
            int j = 0;

            // Points keep level units for the shape. Only the drawn outline is divided by
            // config.scale.
            for (; j < polylist.a(); j++) {

                part = polylist.a(j);

                float pairs[] = new float[2];

                pairs[0] = part.a("x");
                pairs[1] = part.a("y");

                sx = pairs[0];
                sy = pairs[1];

                points[j] = new Vec2(sx, sy);

                // The first point only starts the path. Each later point draws a segment back to
                // the previous point (lx, ly).
                if (first) {

                    path.b(pairs[0] / game.config.scale, pairs[1] / game.config.scale);

                    first = false;
                } else {

                    pc.a(sx / game.config.scale, sy / game.config.scale, lx / game.config.scale, ly / game.config.scale);
                    path.a(sx / game.config.scale, sy / game.config.scale);
                }

                lx = sx;
                ly = sy;
            }

            pc.a(path);
            // close the outline back to the first point
            pc.a(points[0].x / game.config.scale, points[0].y / game.config.scale, lx / game.config.scale, ly / game.config.scale);

            polygon.set(points, points.length);
            b.createFixture(polygon, 1f);
        }

        final bd bl = ca.d().a(c);

        ca.d().c().a(bl);

        game.callback.a(world);

        final bb gim = world.getAssets().getImage("bg2");

        final bd le2 = ca.d().a(gim);

        le2.e(ca.d().a());
        le2.d(ca.d().b());
        le2.b(0, 0);
        le2.a(true);

        ca.d().c().a(le2);

        final LoadingScreen w = game.loadingScreen;

        // Runs once. Setting shown keeps a later load from removing the progress layer again.
        if (!w.shown) {

            ca.g().a("Loading Image Destroyed");
            w.shown = true;

            if (w.progressLayer != null) {

                w.progressLayer.a(false);
                ca.d().c().b(w.progressLayer);
                w.progressLayer = null;
            }
        }
    }

    @Override
    public final void a(final int displayWidth, final int displayHeight) {

        game.loadingScreen.updateProgress(displayWidth, displayHeight);
    }

    /**
     * Failures are passed on to game.callback, not handled here.
     */
    @Override
    public final void a(final Throwable t) {

        game.callback.a(t);
    }
}
