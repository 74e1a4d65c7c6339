/*
 * Tests launch the sketch once, stop its draw loop, and then drive fish by hand. They check the
 * starting ranges, one swimming step with its trail, bouncing at the edges, and how neighbours
 * change direction. All tests share the static sketch s, and launch must finish before any of them
 * runs.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;

public class pesciolini_quasi_intelligentiTest {

/**
 * Fish is an inner class, so every fish is built through this instance with s.new.
 */
static pesciolini_quasi_intelligenti s = new pesciolini_quasi_intelligenti();

//avvio lo sketch come fa il suo main, poi lo fermo per guidare i pesci
@BeforeClass
public static void launch() throws InterruptedException {
    PApplet.runSketch(new String[]{"pesciolini_quasi_intelligenti"}, s);
    // waiting ten frames guarantees setup has filled fishes before noLoop is called.
    while (s.frameCount < 10) {
        Thread.sleep(50);
    }
    // after noLoop only the tests call draw; the sleep lets the frame already under way finish.
    s.noLoop();
    Thread.sleep(500);
}

//pesciolino con velocità 2, dopo un passo
pesciolini_quasi_intelligenti.Fish fish(int x, int y, int xdir, int ydir) {
    pesciolini_quasi_intelligenti.Fish f = s.new Fish(x, y, 2, 2, 140, 130, 120);
    f.xdirection = xdir;
    f.ydirection = ydir;
    // one draw is one step, e.g. start 100,100 with directions -1,1 gives 98,102.
    f.draw();
    return f;
}

@Test
public void start() {
    assertEquals(400, s.width);
    assertEquals(250, s.height);
    assertEquals(7, s.fishes.length);
    // i passi nuotati da setup() in poi
    float m = s.frameCount * 2.5f;
    for (pesciolini_quasi_intelligenti.Fish f : s.fishes) {
        assertTrue(f.xpos >= -m && f.xpos < 400 + m);
        assertTrue(f.ypos >= -m && f.ypos < 250 + m);
        assertTrue(f.xspeed >= 0.5f && f.xspeed < 2.5f);
        assertTrue(f.yspeed >= 0.5f && f.yspeed < 2.5f);
        assertTrue(f.col1 >= 130 && f.col1 < 150);
        assertTrue(f.col2 >= 120 && f.col2 < 150);
        assertTrue(f.col3 >= 100 && f.col3 < 160);
    }
}

@Test
public void swim() {
    pesciolini_quasi_intelligenti.Fish f = fish(100, 100, -1, 1);
    assertEquals(98, f.xpos, 0);
    assertEquals(102, f.ypos, 0);
    // after a step the newest trail slot holds the position before moving.
    assertEquals(100, f.mx[f.num-1], 0);
    assertEquals(100, f.my[f.num-1], 0);
    // la scia scorre di un posto
    f.draw();
    assertEquals(100, f.mx[f.num-2], 0);
    assertEquals(98, f.mx[f.num-1], 0);
}

@Test
public void edges() {
    // a fish one pixel from a wall and heading into it flips direction.
    assertEquals(-1, fish(399, 100, 1, 1).xdirection);
    assertEquals(1, fish(1, 100, -1, 1).xdirection);
    assertEquals(1, fish(100, 1, 1, -1).ydirection);
    assertEquals(-1, fish(100, 249, 1, 1).ydirection);
    pesciolini_quasi_intelligenti.Fish f = fish(200, 125, 1, 1);
    assertEquals(1, f.xdirection);
    assertEquals(1, f.ydirection);
}

@Test
public void neighbours() {
    // pesci fermi: vicino su x, vicino su y, lontano
    int[][] pos = {{100, 100}, {120, 200}, {300, 180}, {50, 20}, {50, 20}, {50, 20}, {50, 20}};
    pesciolini_quasi_intelligenti.Fish[] vicini = new pesciolini_quasi_intelligenti.Fish[7];
    for (int i = 0; i < 7; i++) {
        // speed 0 keeps positions fixed, so only directions can change.
        vicini[i] = s.new Fish(pos[i][0], pos[i][1], 0, 0, 140, 130, 120);
    }
    pesciolini_quasi_intelligenti.Fish[] originali = s.fishes;
    s.fishes = vicini;
    s.draw();
    // restore the school so other tests see the sketch's own fish.
    s.fishes = originali;
    assertEquals(-1, vicini[0].xdirection);
    assertEquals(-1, vicini[1].xdirection);
    assertEquals(1, vicini[2].xdirection);
    // acqua blu scuro, scia traslucida sopra
    assertEquals(s.color(10, 5, 45), s.get(390, 240));
    assertNotEquals(s.color(10, 5, 45), s.get(100, 100));
}
}
