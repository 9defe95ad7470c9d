/*
 * Builds a Board from level data: it reads a launch position from "ballSender", collects named
 * point lists from "shapes" into shapemap, turns each "Entities" entry into entities on the world,
 * and turns each "polygons" entry into a jbox2d body plus an outline drawn on one image layer.
 * Only after all of that does loader.callback.a(world) receive the world. Then the "bg2"
 * background layer is added and the loading screen's progress layer is removed. The two other a
 * overloads forward progress to loader.loadingScreen and failures to loader.callback.
 */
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
 * Builds the Board from the level text levelText. It reads the "ballSender", "shapes",
 * "Entities" and "polygons" entries, then adds the background and dismisses the loading screen.
 */
final class LevelLoader extends w {
    /**
     * Supplies config for scaling, callback for the finished world or error, and loadingScreen for
     * progress and dismissal.
     */
    final WorldLoader loader;
    final String levelText;
    final Board world;


    LevelLoader(final WorldLoader loader, String levelText, Board world) {
        this.loader = loader;
        this.levelText = levelText;
        this.world = world;
    }

    /**
     * Order matters here. All entities and polygon bodies are added before loader.callback.a(world)
     * runs, so the callback gets a fully populated world.
     */
    @Override
    public final void a() {

        // Every later lookup reads from this root entry, so all four keys come from the same
        // levelText.
        final bh level = ca.f().a(levelText);

        final bh ballSender = level.d("ballSender");

        // ballSender is optional; when it is missing, setPendingLaunch is never called.
        if (ballSender != null) {

            ca.g().a("BallSender setting");

            world.setPendingLaunch(ballSender.a("x"), ballSender.a("y"));
        }

        final bg shapelist = level.e("shapes");
        final HashMap<String, bg> shapemap = new HashMap<String, bg>();

        // Shapes are keyed by their "name", so a later shape with a duplicate name replaces the
        // earlier one in the HashMap.
        for (int i = 0; i < shapelist.a(); i++) {
            final bh jShapeSource = shapelist.a(i);

            shapemap.put(jShapeSource.c("name"), jShapeSource.e("points"));
        }

        final ScoreZoneGroup scoreZones = new ScoreZoneGroup(world);

        final bg entityList = level.e("Entities");

        // Each entry is dispatched on its "type" string, compared ignoring case; an unrecognised
        // type leaves entity null and adds nothing.
        for (int i = 0; i < entityList.a(); i++) {

            final Simulated entity;
            final bh json = entityList.a(i);

            final String type = json.c("type");

            if (Ball.TYPE.equalsIgnoreCase(type)) {

                float x = json.a("x");
                float y = json.a("y");

                // "a" holds the angle for every positioned entity type below.
                float angle = json.a("a");

                entity = new Ball(world, x, y, angle);
            } else if (Peg.TYPE.equalsIgnoreCase(type)) {

                float x = json.a("x");
                float y = json.a("y");
                float angle = json.a("a");

                entity = new Peg(world, x, y, angle);
            } else if (ScoreZone.TYPE.equalsIgnoreCase(type)) {

                float x = json.a("x");
                float y = json.a("y");
                float angle = json.a("a");
                // Only score zones read an integer "score".
                int score = json.b("score");

                // Gets world and the shared ScoreZoneGroup directly. entity stays null so the
                // addEntity below skips it.
                new ScoreZoneEntity(world, scoreZones, x, y, angle, score);
                entity = null;
            } else if ("OpenN".equalsIgnoreCase(type)) {

                // Offsets are added in world axes and are not rotated by angle, which is only
                // handed to each Peg. For x=0, y=0 the right row lands at (0.5,0), (0.65,0.25),
                // (0.9,0.5), (1.15,0.75), so the rows widen as y grows, mirrored on the left.
                float x = json.a("x");
                float y = json.a("y");
                float angle = json.a("a");

                // two mirrored rows of pegs spreading out from the center
                world.addEntity(new Peg(world, x + 0.5f, y, angle));
                world.addEntity(new Peg(world, x + 0.65f, y + 0.25f, angle));
                world.addEntity(new Peg(world, x + 0.9f, y + 0.5f, angle));
                world.addEntity(new Peg(world, x + 1.15f, y + 0.75f, angle));

                world.addEntity(new Peg(world, x - 0.5f, y, angle));
                world.addEntity(new Peg(world, x - 0.65f, y + 0.25f, angle));
                world.addEntity(new Peg(world, x - 0.9f, y + 0.5f, angle));
                world.addEntity(new Peg(world, x - 1.15f, y + 0.75f, angle));
                // These pegs were added directly above, so entity is null to avoid adding anything
                // twice.
                entity = null;
            } else if ("OpenV".equalsIgnoreCase(type)) {

                // Here the rows narrow as y grows: for x=0, y=0 the right row runs (1.15,0),
                // (0.9,0.2), (0.65,0.5), (0.5,0.8), (0.45,1.1), with the left row mirrored. This
                // gives five pegs per side against four for OpenN.
                float x = json.a("x");
                float y = json.a("y");
                float angle = json.a("a");

                // two mirrored rows of pegs narrowing towards the center
                world.addEntity(new Peg(world, x + 1.15f, y, angle));
                world.addEntity(new Peg(world, x + 0.9f, y + 0.2f, angle));
                world.addEntity(new Peg(world, x + 0.65f, y + 0.5f, angle));
                world.addEntity(new Peg(world, x + 0.5f, y + 0.8f, angle));
                world.addEntity(new Peg(world, x + 0.45f, y + 1.1f, angle));

                world.addEntity(new Peg(world, x - 1.15f, y, angle));
                world.addEntity(new Peg(world, x - 0.9f, y + 0.2f, angle));
                world.addEntity(new Peg(world, x - 0.65f, y + 0.5f, angle));
                world.addEntity(new Peg(world, x - 0.5f, y + 0.8f, angle));
                world.addEntity(new Peg(world, x - 0.45f, y + 1.1f, angle));
                // Pegs are already added, so entity is null here as well.
                entity = null;
            } else if (JsonEntity.TYPE.equalsIgnoreCase(type)) {
                // JsonEntity gets the whole entry rather than pre-read x, y and angle.
                entity = new JsonEntity(world, json);
            } else if (Obstacle.TYPE.equalsIgnoreCase(type)) {
                float x = json.a("x");
                float y = json.a("y");
                float angle = json.a("a");

                entity = new Obstacle(world, x, y, angle);
            } else {
                entity = null;
            }

            if (entity != null) {

                world.addEntity(entity);
            }
        }

        // The outline image is sized in pixels as columns/scale by rows/scale, truncated to int;
        // for example, 20 columns at scale 0.05 give a width of 400.
        final ae outlineImage = ca.d().a((int) (loader.config.columns / loader.config.scale), (int) (loader.config.rows / loader.config.scale));
        final ac canvas = outlineImage.c();

        // Both a and b receive the same opaque black 0xFF000000, so the outline is drawn in one
        // colour.
        canvas.a(0xFF000000);
        canvas.b(0xFF000000);

        final bg polygons = level.e("polygons");

        // Each polygons entry is a list of points that becomes one physics body and one closed
        // outline.
        for (int i = 0; i < polygons.a(); i++) {

            float lx = 0.0f;
            float ly = 0.0f;

            float sx = 0.0f;
            float sy = 0.0f;

            final by path = canvas.b();

            boolean first = true;

            bh point;

            final bg polylist = polygons.b(i);

            // A default BodyDef makes a static body at the origin, so the point coordinates act as
            // world coordinates.
            Body body = world.physicsWorld.createBody(new BodyDef());

            PolygonShape polygon = new PolygonShape();
            // A polygon needs at least one point, because the closing segment reads points[0];
            // with none, it throws ArrayIndexOutOfBoundsException.
            int numPoints = polylist.a();

            Vec2[] points = new Vec2[numPoints];
            int j = 0;

            // Physics points stay in world units, while every canvas coordinate is divided by
            // config.scale. The first point starts the path, and each later point draws a segment
            // back to the previous one (lx, ly).
            for (; j < polylist.a(); j++) {

                point = polylist.a(j);

                sx = point.a("x");
                sy = point.a("y");

                points[j] = new Vec2(sx, sy);

                if (first) {

                    path.b(sx / loader.config.scale, sy / loader.config.scale);

                    first = false;
                } else {

                    canvas.a(sx / loader.config.scale, sy / loader.config.scale, lx / loader.config.scale, ly / loader.config.scale);
                    path.a(sx / loader.config.scale, sy / loader.config.scale);
                }

                // lx and ly carry the previous point into the next iteration and, after the loop,
                // into the closing segment.
                lx = sx;
                ly = sy;
            }

            canvas.a(path);
            // close the outline back to the first point
            canvas.a(points[0].x / loader.config.scale, points[0].y / loader.config.scale, lx / loader.config.scale, ly / loader.config.scale);

            polygon.set(points, points.length);
            // Every level polygon gets density 1.
            body.createFixture(polygon, 1f);
        }

        final bd outlineLayer = ca.d().a(outlineImage);

        // The outline layer is added only after all polygons are drawn into its image.
        ca.d().c().a(outlineLayer);

        // The callback runs before the background is loaded, so it sees all entities and bodies
        // but not the background layer.
        loader.callback.a(world);

        final bb background = world.getAssets().getImage("bg2");

        final bd backgroundLayer = ca.d().a(background);

        backgroundLayer.e(ca.d().a());
        backgroundLayer.d(ca.d().b());
        // The background is placed at the origin after being sized from the two ca.d() values.
        backgroundLayer.b(0, 0);
        backgroundLayer.a(true);

        ca.d().c().a(backgroundLayer);

        // dismissed is shared state on the loader's screen, so the check below works across
        // repeated loads.
        final LoadingScreen loadingScreen = loader.loadingScreen;

        // Runs once. Setting dismissed keeps a later load from removing the progress layer again.
        if (!loadingScreen.dismissed) {

            ca.g().a("Loading Image Destroyed");
            loadingScreen.dismissed = true;

            // Clearing progressLayer to null after removal keeps it from being removed twice.
            if (loadingScreen.progressLayer != null) {

                loadingScreen.progressLayer.a(false);
                ca.d().c().b(loadingScreen.progressLayer);
                loadingScreen.progressLayer = null;
            }
        }
    }

    @Override
    public final void a(final int loaded, final int total) {

        // Progress counts go straight to the loading screen with no scaling or clamping.
        loader.loadingScreen.updateProgress(loaded, total);
    }

    /**
     * Failures are passed on to loader.callback, not handled here.
     */
    @Override
    public final void a(final Throwable t) {

        // Any failure goes to the same callback that receives the finished world on success.
        loader.callback.a(t);
    }
}
