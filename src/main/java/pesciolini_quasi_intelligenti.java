import processing.core.PApplet;

public class pesciolini_quasi_intelligenti extends PApplet {

Fish[] fishes;
int numFishes = 7;
public void setup() {
    size(400, 250);
    smooth();
    noStroke();
    frameRate(24);
    //inizializzo l'array di Fish
    fishes = new Fish[numFishes];
    for (int i = 0; i < numFishes; i++) {
        fishes[i] = new Fish(floor(random(0, width)),
        floor(random(0, height)), 
        random(0.5f, 2.5f),
        random(0.5f, 2.5f),
        floor(random(130, 150)), 
        floor(random(120, 150)), 
        floor(random(100, 160)));
    }
}

public void draw() {
    background(10, 5, 45);
    //disegno i pesci
    for (int i = 0; i < numFishes; i++) {
        fishes[i].draw();
        for (int j = 0; j < numFishes-1; j++) {
            // controllo la componente x
            if ((fishes[j].xpos -30 < fishes[j+1].xpos && fishes[j+1].xpos < fishes[j].xpos + 30) ||
            // controllo la componente y
            (fishes[j].ypos -30 < fishes[j+1].ypos && fishes[j+1].ypos < fishes[j].ypos + 30) ||
            (fishes[j].xpos -10 < fishes[j+1].xpos && fishes[j+1].xpos < fishes[j].xpos+10) ||
            (fishes[j].ypos -10 < fishes[j+1].ypos && fishes[j+1].ypos < fishes[j].ypos+10)) {
                // Only fish j turns, and only the array neighbour j+1 is tested. A close x or a
                // close y alone is enough.
                fishes[j].xdirection *= -1;
            }
        }
    }
}

public static void main(String[] args) {
    PApplet.main(new String[]{"pesciolini_quasi_intelligenti"});
}

//creo una classe che rappresenta il generico pesciolino
class Fish {
    int col1, col2, col3;
    // x e y direction e xy speed
    float xpos, ypos;
    float xspeed=2.2f;
    float yspeed=1.8f;
    int xdirection=1;
    int ydirection=1;
    
    // sistema di sfere
    int num = 30;
    /**
     * The arrays start at zero, so for the first 30 frames the trail includes points at the
     * corner.
     */
    float mx[] = new float[num];
    float my[] = new float[num];
    
    
    //costruttore che inizializza posizione, velocità e colori del pesciolino
    Fish(int _xpos, int _ypos, float _xspeed, float _yspeed, int _col1, int _col2, int _col3) {
        
        xpos = _xpos;
        ypos = _ypos;
        xspeed = _xspeed;
        yspeed = _yspeed;
        col1 = _col1;
        col2 = _col2;
        col3 = _col3;
    }

    public void draw() {
        //applico il moto effettivamente
        //shift
        for (int i=1; i<num; i++) {
            // The shift drops the oldest point.
            mx[i-1]=mx[i];
            my[i-1]=my[i];
        }
        //salvo la posizione attuale in coda alla scia
        mx[num-1]=xpos;
        my[num-1]=ypos;
        
        //move
        xpos+=xspeed*xdirection;
        ypos+=yspeed*ydirection;
        
        //bounce control
        if (xpos>width || xpos<0) {
            // The check runs after the move, so a fish can pass the border by one step before it
            // turns.
            xdirection*=-1;
        }
        
        if (ypos>height || ypos<0) {
            ydirection*=-1;
        }
        //disegno i pesciolini
        for (int i=0; i<num; i++) {
            fill(col1,col2, col3, 23);
            // Size grows with the index, so the oldest trail points are the smallest. i/2 is
            // integer division, so the height grows every second step: i=29 gives 13.8 wide and 14
            // tall.
            ellipse(mx[i], my[i], i/2.1f, i/2);
        }
    }
}
}
