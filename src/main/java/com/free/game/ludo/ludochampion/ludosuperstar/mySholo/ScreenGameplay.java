/*
 * Plays a two-side capture game on a 9×5 grid as a libGDX screen: user against CPU in MODE 0,
 * otherwise two users. The int matrix holds -1 off the board, 0 for empty points and 1 or 2 for
 * the two sides, while MySholo actors in groupObject draw it and carry each piece's square and
 * side. A piece tap fills shared scratch lists through getDirectionList and findValidDirection,
 * drawhint shows them as tappable balls, and a ball tap runs movetodestination, which animates,
 * captures, chains jumps and calls changeTurn. changeTurn readies a user or schedules the CPU, and
 * showResult ends play when a side loses all 16 pieces or cannot move.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.mySholo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.free.game.ludo.ludochampion.ludosuperstar.GameConstant;
import com.free.game.ludo.ludochampion.ludosuperstar.LoadAssets;
import com.free.game.ludo.ludochampion.ludosuperstar.LudoMania;
import com.free.game.ludo.ludochampion.ludosuperstar.MyButton;
import com.free.game.ludo.ludochampion.ludosuperstar.Pannel;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.MainScreen;

import java.util.ArrayList;

/**
 * Serves as the Screen and as the first InputProcessor in the multiplexer that show builds, so
 * keyDown sees keys before the stage does.
 */
public class ScreenGameplay extends InputAdapter implements Screen
{
    /**
     * Made anew in each show and released in dispose. Both groups and the result panel are added
     * to it, and render draws and acts it every frame.
     */
    private Stage stage;
    private Label.LabelStyle labelStyle;
    /**
     * Holds board line sprites, pieces, hint lines and hint balls as MySholo actors. Scans for
     * pieces (findenemy, findhintandaddaction, the CPU pass) walk its children and tell pieces
     * apart by parent, which is -1 for every sprite that is not a piece.
     */
    Group groupObject;
    /**
     * Result panel. It stays null until showResult builds it, and showResult builds nothing while
     * it is set, so a second call in one match adds no second panel.
     */
    Group groupPass;
    /**
     * Index 0 counts captures made by side 1 and index 1 those made by side 2. Each count also
     * indexes the next tally dot to recolour, so it runs 0..15 before reaching the ending value
     * 16, the number of pieces a side starts with.
     */
    public static int[] wincount;
    /**
     * Two rows of eight tally dots each. A capture by side 1 repaints the next dot of imgUser2
     * with the side-2 piece texture, a capture by side 2 repaints the next dot of imgUser1 with
     * the side-1 texture, and clean restores the plain dot.
     */
    public static Image[] imgUser1, imgUser2;
    public static Label[] labeluser, labelcount;
    public static Label labelTurn;
    public static Label labelUndo;
    /**
     * Captures made since the turn began. movetodestination raises it once per capture, and
     * changeTurn shows a banner when it is above 1 and then resets it. While it is above 0 and a
     * piece is selected, listenForTaps refuses to pick another piece.
     */
    int killcounter;
    private Group imgUndo;
    /**
     * Eight reusable hint slots, one per direction: 0 right, 1 left, 2 up (row i-1), 3 down, 4
     * up-left, 5 down-right, 6 up-right, 7 down-left. drawhint moves and shows them, and it sets
     * each ball's i and j to its target square, so a tap on the ball names the destination.
     */
    private MySholo[] hintRect, hintBall;
    /**
     * Lives in groupCommon with touch disabled, not in groupObject, so no groupObject scan ever
     * counts it as a piece.
     */
    private MySholo imgSholoDummy;
    /**
     * Multi-capture banner. It is kept so that the next banner or an undo can remove the previous
     * one.
     */
    Image imgkill;
    /**
     * Side to move. 0 moves side 2 (the lower rows, labelled YOU or USER 1) and 1 moves side 1. It
     * also indexes nameButtons, and the CPU pass compares it directly with parent, which works
     * because the CPU is TURN 1 and moves side 1.
     */
    public static int TURN;
    /**
     * Static because increaseUndoVal is static and adds its floating label here. It is added to
     * the stage before groupObject, so it is drawn beneath the board.
     */
    static Group groupCommon;
    /**
     * Parallel to alsystemimg after escapingfromenemy. For candidate m it holds the steps whose
     * square just past them is empty or side 1, or null when there are none.
     */
    private ArrayList<ArrayList<Ij>> alsystemescapeenemypos = new ArrayList<ArrayList<Ij>>();
    /**
     * Parallel to alsystemimg. Entry m is true when some valid step of candidate m has a side-2
     * piece on the square just past it.
     */
    private ArrayList<Boolean> alsystemescapeenemyexist = new ArrayList<Boolean>();

    /**
     * Piece being moved. It is set by a piece tap, by the CPU pass or by a chained jump, and
     * movetodestination clears it when the animation ends. The hint-ball branch of listenForTaps
     * reads it as the piece to move.
     */
    private MySholo selectedPiece;
    private MySholo chosenHint; // chosen destination hint

    /**
     * The index equals TURN: 0 is the lower name button and 1 the upper one. changeTurn pulses the
     * button of the side that moves.
     */
    private Group[] nameButtons;
    //candidate moves, used by the cpu and for chained cuts
    private ArrayList<MySholo> alsystemimg = new ArrayList<MySholo>();
    /**
     * Index m of these lists and of alsystemimg describes the same piece: its valid landings, its
     * jump landings (null if none) and, at the same inner index, the square jumped for each
     * landing. They hold copies, because findValidDirection reuses its scratch lists on every
     * call.
     */
    private ArrayList<ArrayList<Ij>> alsystemdirvalid = new ArrayList<ArrayList<Ij>>();
    private ArrayList<ArrayList<Ij>> alsystemdirvalidcut = new ArrayList<ArrayList<Ij>>();
    private ArrayList<ArrayList<Ij>> alsystemdirvalidcutpath = new ArrayList<ArrayList<Ij>>();


    /**
     * Moves of the current match in the order made. They are recorded only when the undo button
     * exists (MODE 0), and undorecursion takes them from the end.
     */
    private ArrayList<Undo> alundo;
    /**
     * Piece to remove during the next movetodestination, or null. The delayed capture reads this
     * field again 0.255 s later and then sets it back to null, so nothing may assign it during
     * that window.
     */
    private MySholo cutObj;

    /**
     * Board geometry in stage units. With gap 0, a piece at (i, j) sits at x = startx + block·j +
     * 0.175·block and y = starty − block·i + 0.05·block, the formula that init and
     * movetodestination share.
     */
    public static float startx, starty, gap, block;
    float startxx;
    public static int row, col;
    /**
     * getTurnPos reuses this vector on every call, so a caller that keeps it sees it change on the
     * next turn.
     */
    Vector2 vecturnpos = new Vector2();
    /**
     * Board model indexed [row][col]: -1 for cells that are not board points, 0 for empty points,
     * otherwise the side whose piece stands there.
     */
    public static int[][] matrix;
    /**
     * Set when the side to move has no valid move. showResult then shows that side's loss and a CPU
     * move is skipped; retry or home resets it.
     */
    private boolean finalGheraw = false;


    @Override
    public void show()
    {
        // ExtendViewport keeps the GAME_WIDTH × GAME_HEIGHT world in view at its aspect ratio and
        // extends it along one axis instead of adding bars. resize places the camera afterward.
        stage = new Stage(new ExtendViewport(GameConstant.GAME_WIDTH, GameConstant.GAME_HEIGHT));
        labelStyle = new Label.LabelStyle();
        labelStyle.font = LoadAssets.gameFont;

        // Added before groupObject, and the stage draws children in the order they were added, so
        // panels, tallies and labels lie under the board and its pieces.
        groupCommon = new Group();
        stage.addActor(groupCommon);

        groupObject = new Group();
        stage.addActor(groupObject);

        alundo = new ArrayList<Undo>();

        //used to probe follow-up cuts from a hypothetical position
        imgSholoDummy = new MySholo(GetObjects.getAssetTexture("mySholo/r1.png"), groupCommon, Color.DARK_GRAY, 0, 0, 0, -1, 0, 0, 0.1f, 0.1f, 1f, true, Touchable.disabled);

        Image topPanel = new Image(LoadAssets.sholoPannel);
        topPanel.setBounds(0, 720, GameConstant.GAME_WIDTH, 80);
        groupCommon.addActor(topPanel);

        // Uses the same texture as the top panel. Turning it 180 degrees about its centre flips
        // the image while it keeps the same footprint at y 88.
        Image bottomPanel = new Image(LoadAssets.sholoPannel);
        bottomPanel.setBounds(0, 88, GameConstant.GAME_WIDTH, 80);
        bottomPanel.setOrigin(Align.center);
        bottomPanel.rotateBy(180);
        groupCommon.addActor(bottomPanel);

        // The lower button (index 0) belongs to side 2 and the upper one (index 1) to side 1,
        // which matches the meaning of TURN.
        nameButtons = new Group[2];
        if(LudoMania.MODE == 0) {
            nameButtons[0] = new MyButton(LoadAssets.buttonTexture, "YOU", 9.599999f, 96f, labelStyle);
            nameButtons[1] = new MyButton(LoadAssets.buttonTexture, "CPU", 340.8f, 728f, labelStyle);
            groupCommon.addActor(nameButtons[0]);
            groupCommon.addActor(nameButtons[1]);
        } else
        {
            nameButtons[0] = new MyButton(LoadAssets.buttonTexture, "USER 1", 9.599999f, 96f, labelStyle);
            nameButtons[1] = new MyButton(LoadAssets.buttonTexture, "USER 2", 340.8f, 728f, labelStyle);
            groupCommon.addActor(nameButtons[0]);
            groupCommon.addActor(nameButtons[1]);
        }

        // Two rows of eight dots at x = 24 + 38.4·n, with the second row 31.2 lower. Dots 0..7
        // fill the first row and 8..15 the second, so a wincount value can index them directly.
        imgUser1 = new Image[16];
        imgUser2 = new Image[16];
        int dot = 0;
        for (int m = 0; m < 2; m++)
        {
            for (int n = 0; n < 8; n++)
                imgUser1[dot++] = GetObjects.getImage(groupCommon, "mySholo/dot.png", n * 38.399998f + 24f, 764.8f - m * 31.199999f, 20f, 20f, 1, 1, true, Touchable.disabled);
        }

        // Same two-row layout near the bottom, starting at x 143.04 and y 132.
        dot = 0;
        for (int m = 0; m < 2; m++)
        {
            for (int n = 0; n < 8; n++)
                imgUser2[dot++] = GetObjects.getImage(groupCommon, "mySholo/dot.png", n * 38.399998f + 143.04001f, 132f - m * 31.199999f, 20f, 20f, 1, 1, true, Touchable.disabled);
        }


        labeluser = new Label[2];
        labelcount = new Label[2];

        // Both counts start at 0 here, and clean resets them for each retry.
        wincount = new int[2];
        labelcount[0] = GetObjects.getLabel(groupCommon, "", LudoMania.fontUndo, Color.WHITE, 182.4f, 268f, 24f, true, Touchable.disabled, false, Align.center);
        labelcount[1] = GetObjects.getLabel(groupCommon, "", LudoMania.fontUndo, Color.WHITE, 345.6f, 268f, 24f, true, Touchable.disabled, false, Align.center);


        // Starts empty. changeTurn sets its text and position on every turn.
        labelTurn = GetObjects.getLabel(groupCommon, "", LudoMania.fontUndo, Color.WHITE, 144f, 268f, 43.2f, true, Touchable.disabled, false, Align.center);


        // Only MODE 0 gets an undo button, so imgUndo stays null in other modes. Uses outside this
        // block check it for null, and movetodestination records moves only when it exists.
        if (LudoMania.MODE == 0)
        {
            imgUndo = new MyButton(LoadAssets.buttonTexture, "UNDO", 384f, 232f, 90f, 50f, labelStyle);
            groupCommon.addActor(imgUndo);

            GetObjects.getImage(groupCommon, "mySholo/chat.png", imgUndo.getX() + imgUndo.getWidth() * 0.45f, imgUndo.getY() + imgUndo.getHeight(), 48f, 48f, 1, true, Touchable.disabled, null);


            // Shows the remaining credits, or Ad when none are left. The ternary mixes an int and
            // a String, and concatenating with "" turns either one into text.
            labelUndo = GetObjects.getLabel(groupCommon, "" + (LudoMania.UNDO_VAL > 0 ? LudoMania.UNDO_VAL : "Ad"), LudoMania.fontUndo, Color.WHITE, imgUndo.getX() + 52.8f, imgUndo.getY() + 59.2f, 24f, true, Touchable.disabled, false, Align.center);

            imgUndo.addListener(new InputListener()
            {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                {
                    // The check runs in an action after the 0.2 s press bounce, so UNDO_VAL,
                    // alundo and TURN are read when the bounce ends, not at the moment of the
                    // touch.
                    imgUndo.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // An undo needs a user's turn, at least one credit and at least one
                            // recorded move. Touch on both groups stays off until undorecursion
                            // finishes its chain.
                            if(LudoMania.UNDO_VAL > 0 && alundo.size() > 0 && isUser(TURN)) {
                                if(imgUndo!=null)
                                imgUndo.setColor(Color.DARK_GRAY);
                                groupCommon.setTouchable(Touchable.disabled);
                                groupObject.setTouchable(Touchable.disabled);

                                // The banner is removed only when its animation has already ended.
                                // A banner that is still animating is left to finish.
                                if(imgkill != null && imgkill.getActions().size == 0) {
                                    imgkill.clearActions();
                                    imgkill.remove();
                                }

                                // Pulsing pieces return to scale 1 and hint balls are hidden, and
                                // hit skips invisible actors, so no hint can be tapped during the
                                // undo. changeTurn rebuilds the pulses when a user moves next.
                                for(int m=0; m<alhint.size(); m++)
                                {
                                    alhint.get(m).clearActions();
                                    alhint.get(m).setScale(1f);
                                }

                                for (int m = 0; m < hintBall.length; m++)
                                {
                                    hintBall[m].setVisible(false);
                                }

                                LudoMania.UNDO_VAL--;
                                labelUndo.setText("" + (LudoMania.UNDO_VAL > 0 ? LudoMania.UNDO_VAL : "Ad"));
                                undorecursion();
                            } else if(LudoMania.UNDO_VAL == 0 && isUser(TURN)){
                                if(LudoMania.adsObj != null && LudoMania.adsObj.isRewardVideoLoaded()){
                                    LudoMania.adsObj.showRewardVideo();
                                }
                            }
                        }
                    })));
                    // Returning false means this listener receives no touchUp for the press and
                    // does not mark the event as handled.
                    return false;
                }
            });
        }

        // Reacts to a first-finger tap on an actor named play in groupCommon with a press bounce
        // and then a stage fade out and back in. The runnable between the two fades does nothing.
        groupCommon.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if(pointer == 0) {
                    Actor actor = groupCommon.hit(x, y, true);
                    if (actor != null && actor.getName()!=null && "play".equals(actor.getName())) {
                        actor.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                }), Actions.fadeIn(0.25f)));
                            }
                        })));
                    }
                }
                return false;
            }
        });

        init();

        // The screen comes first in the multiplexer, so keyDown sees Back and Escape. Since
        // keyDown returns false, the stage still receives those keys.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // Catching the back key keeps the platform from handling it, so keyDown can open the quit
        // panel instead.
        Gdx.input.setCatchBackKey(true);

    }

    /**
     * Set once the undo chain has crossed from one side's moves to the other side's. It allows
     * exactly one such crossing per chain.
     */
    boolean isoncerecursionofOpponent;
    /**
     * Last entry undone in the current chain. It is null before a chain starts and is set back to
     * null when the chain ends.
     */
    public Undo undoOld;
    /**
     * Undoes recorded moves one at a time, 0.55 s apart, by calling itself from an action. It
     * continues while the next entry moves the same piece as the last one undone, and it may cross
     * once to the other side's moves. Example with entries [A (user), B, B (CPU)], newest last: it
     * undoes B, B again, then A with the crossing, then finds the list empty and calls
     * changeTurn(false), so the user moves again.
     */
    public void undorecursion()
    {
        if (alundo.size() > 0)
        {
            Undo undo = alundo.get(alundo.size() - 1);
            // Goes on for the first entry, for the same piece as the last one undone, or for the
            // first switch of side. A different piece of the same side, or a second switch of
            // side, ends the chain.
            if (undoOld == null || (undoOld != null && undoOld.img == undo.img) || (undoOld!=null && !isoncerecursionofOpponent && undoOld.img.parent != undo.img.parent))
            {
                if (undoOld != null && !isoncerecursionofOpponent && undoOld.img.parent != undo.img.parent)
                    isoncerecursionofOpponent = true;

                undo.startUndoAction();
                groupCommon.addAction(Actions.sequence(Actions.delay(0.55f), Actions.run(new Runnable() {
                    @Override
                    public void run() {


                        // undoOld is set before the recursive call so that the next entry is
                        // compared against this one. The entry is removed only after its 0.55 s
                        // have passed.
                        undoOld = undo;
                        alundo.remove(undo);
                        undorecursion();
                    }})));

            }
            else
            {
                // Touch and the undo button come back only when the chain stops.
                groupCommon.setTouchable(Touchable.enabled);
                groupObject.setTouchable(Touchable.enabled);
                if(imgUndo!=null)
                    imgUndo.setColor(Color.WHITE);
                // The entry that stopped the chain stays on the stack, and false keeps TURN as it
                // is.
                changeTurn(false);
                undoOld = null;
                isoncerecursionofOpponent = false;
            }
        }
        else
        {
            groupCommon.setTouchable(Touchable.enabled);
            groupObject.setTouchable(Touchable.enabled);
            if(imgUndo!=null)
                imgUndo.setColor(Color.WHITE);
            // With nothing left to undo, the turn passes only if the chain never crossed sides.
            // After a crossing, the side that asked for the undo moves again.
            changeTurn(!isoncerecursionofOpponent);
            undoOld = null;
            isoncerecursionofOpponent = false;
        }
    }

    /**
     * Grants three undo credits and saves them. labelUndo is set only after a MODE 0 match has
     * built the undo button, hence the null check. The confirmation label rises 120 units while it
     * fades over one second, then removes itself.
     */
    public static void increaseUndoVal()
    {
        LudoMania.UNDO_VAL += 3;
        if(labelUndo != null)
            labelUndo.setText("" + LudoMania.UNDO_VAL);

        LudoMania.saveData();

        Label label = GetObjects.getLabel(groupCommon, "3 undo Added", LudoMania.fontUndo, Color.WHITE, 415.2f, 280f, 24f, true, Touchable.disabled, false, Align.center);
        label.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(1), Actions.moveBy(0, 120.00001f, 1)), Actions.removeActor()));
    }

    /**
     * Pieces pulsing as movable on the current user turn. findhintandaddaction fills it,
     * clearhintaction empties it, and changeTurn reads its size to detect a blocked side.
     */
    ArrayList<MySholo> alhint = new ArrayList<MySholo>();
    /**
     * Scratch lists shared by every move search. getDirectionList fills aldummydir (allowed step
     * squares) and alcut (allowed jump landings) for one square, and findValidDirection then fills
     * the three aldirValid lists. Every call overwrites them, so results that must outlive the
     * next search are copied first, as the CPU pass does.
     */
    ArrayList<Ij> aldummydir = new ArrayList<Ij>();
    ArrayList<Ij> alcut = new ArrayList<Ij>();
    ArrayList<Ij> aldirValid = new ArrayList<Ij>();
    ArrayList<Ij> aldirValidCut = new ArrayList<Ij>();
    ArrayList<Ij> aldirValidCutPath = new ArrayList<Ij>();
    /**
     * Builds a fresh match into groupObject: grid, board sprites, hint slots and 32 pieces, then
     * the first turn and the tap listener. It runs from show, and again on retry after clean has
     * emptied groupObject and its listeners, so nothing is added twice.
     */
    public void init()
    {
        hintRect = new MySholo[8];
        hintBall = new MySholo[8];

        // Fixes the grid at 9 rows and 5 columns. The move tables in getDirectionList are written
        // for exactly these sizes.
        row = 9;
        col = 5;

        matrix = new int[row][col];

        startx = 76.799995f;
        // gap is 0 / 6 = 0, so block = (GAME_WIDTH − 153.6) / 5: the width left after a 76.8
        // margin on each side, split over five columns.
        gap = 0f / (col+1);
        starty = 681.6f;

        block = (GameConstant.GAME_WIDTH - startx * 2 - gap * (col+1)) / col;
        //board lines are drawn from startxx, pieces from startx
        startxx = startx + block * 0.25f;

        // Marks the eight cells that are not board points with -1: columns 1 and 3 of the first
        // and last rows, and columns 0 and 4 of the second and second-to-last rows. All other
        // cells stay 0, which leaves 37 points.
        for (int i=0; i<row; i++)
        {
            for (int j = 0; j < col; j++)
            {
                if (i==0 || i == row-1)
                {
                    if (j==1 || j == 3)
                    {
                        matrix[i][j] = -1;
                    }
                }
                else if (i == 1 || i == row-2)
                {
                    if (j==0 || j == col-1)
                    {
                        matrix[i][j] = -1;
                    }
                }
                else
                {
                    matrix[i][j] = 0;
                }
            }
        }

        // Draws board lines only from points (matrix 0). Each sprite gets parent -1 and disabled
        // touch, so taps and piece scans ignore it.
        Color colorsholo = Color.WHITE;
        for (int i=0; i<row; i++)
        {
            for (int j = 0; j < col; j++)
            {
                if (matrix[i][j] == 0)
                {
                    // Horizontal segment to the right of the point. On the first and last rows it
                    // spans two blocks, because those rows have points only at columns 0, 2 and 4.
                    if ((i!=1 && i!=row-2 && j<col-1) || ((i==1||i==row-2)  && j<col-2))
                    {
                        new MySholo(GetObjects.getAssetTexture("mySholo/h.png"), groupObject, colorsholo, i, j, matrix[i][j], -1,
                                startxx + (block * j + gap* (j+1)) + block * 0.2f - block * 0f, starty - block * i - gap * (i+1) + block * 0.35f,
                                ((i==0||i==row-1)&&j<col-1)?block*2f:block + block * 0f, (block*0.05f), 1, true, Touchable.disabled);
                    }

                    // Vertical segment below the point, for rows 2 to 5 and for the middle column
                    // down to the second-to-last row.
                    if ((i>1 && i<6) || (j==2&&i<row-1))
                    {
                        new MySholo(GetObjects.getAssetTexture("mySholo/v.png"), groupObject, colorsholo, i, j, matrix[i][j], -1,
                                startxx + (block * j + gap* (j+1)) + block * 0.2f, starty - block * i - gap * (i+1) - block * 0.64f,
                                block * 0.05f, block * 1.035f, 1, true, Touchable.disabled);
                    }

                    if ((i==j && i<4) || ((i+j)%2 == 0 && (i>1&&i<6) && j<4) || (i==6&&j==2)||(i==7&&j==3))
                    {
                        MySholo sholo = new MySholo(GetObjects.getAssetTexture("mySholo/r2.png"), groupObject, colorsholo, i, j, matrix[i][j], -1,
                                startxx + (block * j + gap* (j+1)) + block * 0.2f + block*0.01f, starty - block * i - gap * (i+1) - gap - block * 0.65f + block * 0.01f,
                                block + block * 0.02f, block + block * 0.02f, 1, true, Touchable.disabled);
                        sholo.setRotation(0);
                    }

                    if ((i+j == col-1 && j>0) || (i+j == 6 && (i>1&&i<6) && j<col && j>0) || (i+j == 8 && (i>3&&i<row) && j<col && j>0))
                    {
                        MySholo sholo = new MySholo(GetObjects.getAssetTexture("mySholo/r1.png"), groupObject, colorsholo, i, j, matrix[i][j], -1,
                                startxx + (block * j + gap* (j+1)) + block * 0.2f - block - block * (i==3 && j == 1? 0f : 0.01f), starty - block * i - gap * (i+1) - gap - block * 0.65f + 0.01f * block,
                                block + block * 0.02f, block + block * 0.02f, 1, true, Touchable.disabled);
                        sholo.setRotation(0);
                    }
                }
            }
        }

        // Eight hint lines, one per hintBall slot, created hidden. drawhint sets their position
        // and size before it shows them, and slots 4 to 7 are rotated 45 or -45 degrees here and
        // again there.
        for (int i=0; i<8; i++)
        {
            if (i<2)
            {
                hintRect[i] = new MySholo(GetObjects.getAssetTexture("mySholo/h.png"), groupObject, Color.BLUE,
                        i, 0, 0, -1,
                        startxx + block * 0f + (gap*1f) + block * 0.2f, starty - block * i - gap * (i+1) + block * 0.35f,
                        (((i==0||i==row-1)&&col-1>0)?block*2f:block), (block*0.05f), 1, false, Touchable.disabled);
            }
            else if (i<4)
            {
                hintRect[i] = new MySholo(GetObjects.getAssetTexture("mySholo/v.png"), groupObject, Color.BLUE,
                        i, 0, matrix[i][0], -1,
                        startxx + block * 0f + (gap*1f) + block * 0.2f, starty - block * i - gap * (i+1) - block * 0.64f,
                        block*0.05f, (block*1.035f), 1, false, Touchable.disabled);
            }
            else if (i<6)
            {
                hintRect[i] = new MySholo(GetObjects.getAssetTexture("mySholo/h.png"), groupObject, Color.BLUE,
                        i, 0, matrix[i][0], -1,
                        startxx + block * 0f + (gap*1f) + block * 0.65f + block*0.02f * i - ((i>4)?block*0.08f:0f), starty - block * i - gap * (i+1) - block * 0.85f + ((i>4&&i<row-2)?block*0.05f:0f),
                        block*0.05f, (block*1.44f), 1, false, Touchable.disabled);
                hintRect[i].setRotation(45);

            }
            else if (i<8)
            {
                hintRect[i] = new MySholo(GetObjects.getAssetTexture("mySholo/h.png"), groupObject, Color.BLUE,
                        i, 0, matrix[i][0], -1,
                        startxx + block * 0f + (gap*1f) + (-block*0.3f) + block*0f * i + ((i>4)?block*0.05f:0f), starty - block * i - gap * (i+1) - block * 0.85f + ((i>4&&i<row-1)?block*0.05f:0f),
                        block*0.05f, (block*1.44f), 1, false, Touchable.disabled);
                hintRect[i].setRotation(-45);
            }
        }

        // Places the pieces: points in rows 0–3 become side 1 (c3 texture), points in rows 5–8
        // become side 2 (c4), and row 4 stays empty. Rows 0, 1, 7 and 8 have three points each and
        // rows 2, 3, 5 and 6 five, so each side gets 3 + 3 + 5 + 5 = 16 pieces, the count wincount
        // ends at.
        for (int i=0; i<row; i++)
        {
            for (int j = 0; j < col; j++)
            {
                if (matrix[i][j] == 0 && i!=4)
                {
                    // The side is written to matrix and also passed as the piece's parent, so the
                    // model and the actor agree from the start.
                    matrix[i][j] = (i<4)?1:2;
                    int val;
                    if (i<4)
                        val = 3;
                    else
                        val = 4;
                    new MySholo(GetObjects.getAssetTexture("mySholo/c"+val+".png"), groupObject, Color.WHITE,
                            i, j, matrix[i][j], matrix[i][j], startx + (block * j + gap* (j+1)) + block * 0.175f, starty - block * i - gap * (i+1)+block*0.05f, 38, 39, 0.8f, true, Touchable.enabled);
                }
            }
        }

        for (int i=0; i<8; i++)
        {
            // Hint balls are touchable and carry parent -1; listenForTaps relies on this to tell a
            // destination tap from a piece tap.
            hintBall[i] = new MySholo(GetObjects.getAssetTexture("mySholo/c1.png"), groupObject, Color.WHITE,
                    i, 0, matrix[i][0], -1,
                    startx + block * 0f + (gap*1f) + block * 0.175f, starty - block * i - (gap * (i+1)+block*0.05f), 38, 39, 1f, false, Touchable.enabled);
        }

        // The user always starts in MODE 0. In two-user play the first side is chosen at random.
        TURN = (LudoMania.MODE == 0) ? 0 : LudoMania.randomObj.nextInt(2);
        // false keeps TURN unchanged and only sets up that side's turn: pulses, labels and the
        // name button.
        changeTurn(false);

        // Added last. Before a retry, clean cleared groupObject together with its listeners, so
        // exactly one tap listener is active.
        listenForTaps();
    }

    /**
     * Animates piece to (i, j) over 0.51 s, then updates matrix and piece's coordinates, so matrix
     * is stale while a piece is moving. Callers pass selectedPiece as piece, because the end of the
     * move writes selectedPiece.parent into matrix. isfromcut makes the piece look for a follow-up
     * jump from its new square.
     */
    public void movetodestination(final MySholo piece,final int i,final int j,final boolean isfromcut)
    {
        // Recorded before the animation starts, while piece still holds its old i and j and cutObj
        // names the piece about to be taken.
        if(imgUndo != null) {
            // The button stays grey and untouchable during the move. changeTurn re-enables it on a
            // user's turn.
            imgUndo.setColor(Color.DARK_GRAY);
            imgUndo.setTouchable(Touchable.disabled);
            alundo.add(new Undo(piece, i, j, cutObj, groupObject));
        }

        // Hint balls are hidden at once, so a second tap cannot pick another destination while the
        // piece travels.
        hideHints();

        // The capture lands at 0.255 s, half of the 0.51 s move, so the jumped square is already 0
        // when the end-of-move search looks for a follow-up jump.
        if(cutObj != null)
        {
            killcounter++;
            groupObject.addAction(Actions.sequence(Actions.delay(0.255f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    cutObj.remove();
                    matrix[cutObj.i][cutObj.j] = 0;

                    // Example: side 1's third capture repaints imgUser2[2] and raises wincount[0]
                    // to 3.
                    if(piece.parent == 1)
                    {
                        if(imgUser2 != null && imgUser2[wincount[0]] != null) {
                            imgUser2[wincount[0]].setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture("mySholo/c4.png"))));
                        }

                        wincount[0]++;
                    } else if(piece.parent == 2)
                    {
                        if(imgUser1 != null && imgUser1[wincount[1]] != null) {
                            imgUser1[wincount[1]].setDrawable(new SpriteDrawable(new Sprite(GetObjects.getAssetTexture("mySholo/c3.png"))));
                        }

                        wincount[1]++;
                    }

                    cutObj = null;
                }
            })));
        }

        // The target point uses the same formula as the pieces in init, so the piece ends exactly
        // where a piece at (i, j) is drawn.
        piece.addAction(Actions.sequence(Actions.moveTo(startx + (block * j + gap* (j+1)) + block * 0.175f, starty - block * i - gap * (i+1)+block*0.05f, 0.51f),  Actions.run(new Runnable()
        {
            @Override
            public void run()
            {
                // The old square is cleared before piece's coordinates change. In the other order,
                // the old square would stay marked and the piece would seem to be in two places.
                matrix[piece.i][piece.j] = 0;
                matrix[i][j] = selectedPiece.parent;

                piece.i = i;
                piece.j = j;

                // Clearing chosenHint lets listenForTaps accept a hint-ball tap again.
                chosenHint = null;
                selectedPiece = null;

                // Set when a chained jump starts from here. This move then does not pass the turn;
                // the chained move does so when it ends.
                boolean isbreak = false;
                // Only a move that captured looks for a further jump, and only for the piece that
                // just moved.
                if(isfromcut) {
                    alsystemimg.clear();
                    alsystemdirvalidcut.clear();
                    alsystemdirvalid.clear();
                    alsystemdirvalidcutpath.clear();

                    getDirectionList(piece.i, piece.j);
                    findValidDirection(piece, (piece.parent == 1) ? 2 : 1);
                    // The piece is listed when it has any valid move. A plain step alone is
                    // enough, but the checks below act only on jumps.
                    if (aldirValid.size() > 0) {
                        alsystemimg.add(piece);
                        alsystemdirvalid.add(new ArrayList<Ij>(aldirValid));
                        alsystemdirvalidcut.add((aldirValidCut.size() > 0) ? new ArrayList<Ij>(aldirValidCut) : null);
                        alsystemdirvalidcutpath.add((aldirValidCutPath.size() > 0) ? new ArrayList<Ij>(aldirValidCutPath) : null);
                    }

                    // Only this piece is in the lists at this point, so entry 0 is its own. A user with
                    // more than one follow-up jump chooses one: the turn stays, selectedPiece is
                    // preset, and the hints show only its jumps; listenForTaps lets no piece be picked
                    // while killcounter is above 0. Exactly one follow-up jump is made
                    // automatically, as for the CPU.
                    if (isUser(TURN) && alsystemdirvalidcut.size() > 0 && alsystemdirvalidcut.get(0) != null && alsystemdirvalidcut.get(0).size() > 1) {
                        //several follow-up cuts: the user picks one
                        groupObject.setTouchable(Touchable.enabled);
                        selectedPiece = piece;
                        drawhint(piece, aldirValidCut);
                        return;
                    }
                    else {

                        // At most one entry exists here. The loop takes that piece's first jump in
                        // findValidDirection's order (right, two right, two left, left, down, up,
                        // then the four diagonals) and chains into it.
                        for (int m = 0; m < alsystemdirvalidcut.size(); m++)
                        {
                            if (alsystemdirvalidcut.get(m) != null && alsystemdirvalidcut.get(m).size() > 0)
                            {
                                selectedPiece = alsystemimg.get(m);
                                Ij ij = alsystemdirvalidcut.get(m).get(0);
                                Ij ijPath = alsystemdirvalidcutpath.get(m).get(0);
                                // The side to take is the mover's opponent. findenemy returns null
                                // when no such piece stands on the jumped square, and the chained
                                // move then counts as no capture.
                                cutObj = findenemy(ijPath.i, ijPath.j, (selectedPiece.parent == 1) ? 2 : 1);
                                movetodestination(selectedPiece, ij.i, ij.j, cutObj!=null);
                                isbreak = true;
                                break;
                            }
                        }
                    }
                }
                // A count at 16 means one side has lost every piece. This runs at the end of each
                // move that does not stop for a user's jump choice, before the turn would pass.
                if(wincount[0] >= 16 || wincount[1] >= 16)
                {
                    showResult();
                }
                else if(!isbreak)
                    changeTurn(true);
            }}) ));
    }

    /**
     * hintRect and hintBall both have eight slots, so one loop hides both.
     */
    public void hideHints()
    {
        for (int m = 0; m < hintBall.length; m++)
        {
            hintBall[m].setVisible(false);
            hintRect[m].setVisible(false);
        }
    }

    /**
     * Clears to a fixed grey, then draws the stage before acting it, so changes made by actions
     * show on the next frame.
     */
    @Override
    public void render (float delta)
    {
        Gdx.gl.glClearColor(67 / 255f, 76 / 255f, 79 / 255f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height)
    {
        // After the viewport update the camera is placed at (240, 400) and updated so the new
        // position takes effect.
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 240f;
        stage.getCamera().position.y = 400f;
        stage.getCamera().update();
    }

    boolean ispause;
    @Override
    public void pause()
    {
        ispause = true;
    }

    @Override
    public void resume()
    {
        ispause = false;
    }

    /**
     * Leaving the screen resets the match and releases the stage. If the screen is shown again,
     * show builds everything anew.
     */
    @Override
    public void hide() {
        clean();
        dispose();
    }

    /**
     * Detaches all three groups and the tally images, then releases the stage. groupPass is null
     * when no result was shown, hence its check.
     */
    @Override
    public void dispose()
    {
        if(groupCommon != null) {
            groupCommon.clear();
            groupCommon.remove();
        }

        if(groupObject != null) {
            groupObject.clear();
            groupObject.remove();
        }


        if(groupPass != null) {
            groupPass.clear();
            groupPass.remove();
        }

        // imgUser1 and imgUser2 are both 16 long, so one index walks both arrays.
        if(imgUser1 != null) {
            for (int m = 0; m < imgUser1.length; m++) {
                if (imgUser1[m] != null) {
                    imgUser1[m].remove();
                    imgUser1[m] = null;
                }
                if (imgUser2[m] != null) {
                    imgUser2[m].remove();
                    imgUser2[m] = null;
                }
            }
        }

        // show makes a new stage each time, so releasing this one at hide is safe.
        stage.dispose();
    }

    /**
     * Resets for a new match without rebuilding the widgets made in show. In libGDX, Group.clear
     * also drops the group's listeners and actions, so groupObject loses its tap listener and init
     * must add it again; groupCommon and its undo listener are untouched.
     */
    public void clean()
    {
        alundo.clear();

        groupObject.clear();

        killcounter = 0;

        for (int m = 0; m < wincount.length; m++)
        {
            wincount[m] = 0;
        }

        if(labelcount != null)
            for (int m = 0; m < labelcount.length; m++)
            {
                labelcount[m].setText("");
            }

        // Dots go back to the plain dot texture. The arrays keep their images, which show placed.
        for (int m = 0; m < imgUser1.length; m++)
        {
            if(imgUser1[m] != null)
                imgUser1[m].setDrawable(new SpriteDrawable(new Sprite(LoadAssets.dotTexture)));
            if(imgUser2[m] != null)
                imgUser2[m].setDrawable(new SpriteDrawable(new Sprite(LoadAssets.dotTexture)));
        }
    }

    /**
     * Back or Escape opens the quit panel. Returning false lets the stage see the key too.
     */
    @Override
    public boolean keyDown(int keycode)
    {
        if(keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
        {
            Pannel.QuitGroup(stage);
        }
        return false;
    }

    /**
     * Adds one tap listener to groupObject that handles both kinds of tap: on a piece of the side
     * to move it searches moves and shows hints, and on a hint ball it starts the move.
     */
    public void listenForTaps()
    {
        groupObject.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) {

                    // x and y are already in groupObject's coordinates, because the listener is on
                    // it. hit returns the topmost visible, touchable actor, so hidden hint balls
                    // and the untouchable board sprites never answer.
                    Actor actor = groupObject.hit(x, y, true);
                    if (actor != null && actor instanceof MySholo)
                    {
                        MySholo sholo = (MySholo) actor;
                        // In MODE 0 only parent-2 pieces respond. In MODE 1 both sides respond,
                        // each on its own turn: TURN 0 moves parent 2 and TURN 1 moves parent 1.
                        // After a capture in this turn none can be picked: the jumping piece goes on.
                        if (((LudoMania.MODE == 0 && sholo.parent == 2) || (LudoMania.MODE == 1)) && isUser(TURN) && sholo.parent == ((TURN == 0) ? 2 : 1) && (selectedPiece == null || killcounter == 0))
                        {
                            // Recomputes for the tapped piece and replaces whatever the previous
                            // search left in the shared lists. The hint-ball branch later reads
                            // aldirValidCut from this search, so no other search may run in
                            // between.
                            getDirectionList(sholo.i, sholo.j);
                            findValidDirection(sholo, (sholo.parent == 1) ? 2 : 1);
                            // drawhint runs even when there are no valid moves, so tapping a
                            // blocked piece clears the old hints. selectedPiece changes only when the
                            // piece can move.
                            drawhint(sholo, aldirValid);
                            if (aldirValid.size() > 0) {
                                selectedPiece = sholo;

                                sholo.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.031f), Actions.scaleTo(1f, 1f, 0.031f)));
                            }
                        }
                        else if (isUser(TURN) && chosenHint == null  && sholo.parent == -1)
                        {
                            // Hint balls are the only touchable actors with parent -1, since board
                            // lines are created untouchable. chosenHint stays set until the move
                            // ends, which keeps a second tap from starting another move.
                            chosenHint = sholo;
                            // The tapped square is a capture only if it is among the jump
                            // landings. The jumped square sits at the same index in
                            // aldirValidCutPath, and a plain step leaves cutObj null.
                            if (aldirValidCut.size() > 0)
                            {
                                for (int m = 0; m < aldirValidCut.size(); m++)
                                {
                                    Ij ij = aldirValidCut.get(m);
                                    if (ij.i == chosenHint.i && ij.j == chosenHint.j)
                                    {
                                        // In MODE 0 the user always moves parent 2, so the piece
                                        // to take is 1. In MODE 1 it is the side other than
                                        // selectedPiece's.
                                        cutObj = findenemy(aldirValidCutPath.get(m).i, aldirValidCutPath.get(m).j, (LudoMania.MODE == 0 || selectedPiece.parent != 1)? 1:2);
                                        break;
                                    }
                                }
                            }

                            // Touch stays off until changeTurn, or a pending jump choice in
                            // movetodestination, turns it back on.
                            groupObject.setTouchable(Touchable.disabled);
                            clearhintaction();
                            movetodestination(selectedPiece, sholo.i, sholo.j, cutObj!=null);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Places the turn label near the lower panel (0.323 of the height) for TURN 0 and near the
     * upper one (0.75) for TURN 1.
     */
    private Vector2 getTurnPos()
    {
        vecturnpos.set(48f, ((TURN == 0) ? 0.323f : 0.75f) * GameConstant.GAME_HEIGHT);
        return vecturnpos;
    }

    /**
     * Ends or restarts a turn. It shows a multi-capture banner, advances TURN when passTurn is
     * true, updates the undo button, turn label and name buttons, and then either readies the user
     * or schedules the CPU.
     */
    private void changeTurn(boolean passTurn)
    {
        // Example: three captures in one turn load kill2.png, and five or more all use kill4.png.
        // The count is cleared once the banner is built.
        if(killcounter> 1) {

            if(imgkill != null) {
                imgkill.clearActions();
                imgkill.remove();
            }

            imgkill = GetObjects.getImage(groupObject, "mySholo/kill" + ((killcounter < 5) ? killcounter - 1 : 4) + ".png", 72f, 432.00003f, 336f, 96f, 0, 0, true, Touchable.disabled);
            imgkill.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.6f, Interpolation.elastic), Actions.delay(1), Actions.scaleTo(0, 0, 0.6f, Interpolation.elastic)));
            killcounter = 0;
        }

        // Passing the turn always starts the next side with no captures counted.
        if(passTurn) killcounter = 0;

        if(passTurn)
            TURN++;

        // TURN takes only the values 0 and 1, so moving past 1 wraps back to 0.
        if(TURN >= 2)
            TURN = 0;

        if(isUser(TURN))
        {
            if(imgUndo != null)
            {
                imgUndo.setColor(Color.WHITE);
                imgUndo.setTouchable(Touchable.enabled);
            }
        }
        else
        {
            if(imgUndo!=null)
            imgUndo.setColor(Color.DARK_GRAY);
        }


        // clearActions drops the old forever blink. Without it, each turn would add another blink
        // on top of the previous ones.
        labelTurn.clearActions();
        labelTurn.addAction(Actions.sequence(Actions.fadeIn(0)));
        labelTurn.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.4f), Actions.fadeIn(0.4f))));
        Vector2 vecturn = getTurnPos();
        labelTurn.setPosition(vecturn.x, vecturn.y);
        labelTurn.setText((LudoMania.MODE == 0) ? (TURN == 0) ? "Your Turn" : "Cpu Turn" : (LudoMania.MODE == 1 && TURN == 0)? "User 1 Turn" : "User 2 Turn");

        // Every name button is reset first, because the forever pulse of the previous side would
        // otherwise keep running.
        for (Group group : nameButtons)
        {
            group.clearActions();
            group.setScale(1);
        }
        nameButtons[TURN].addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.21f), Actions.scaleTo(1f, 1f, 0.21f))));

        // Touch is off by default and is turned on only for a user's turn.
        groupObject.setTouchable(Touchable.disabled);
        //system work
        if(isUser(TURN)) {
            // A user's turn pulses every piece of that side that has a move. An empty result means
            // the side is blocked, and the game ends against it.
            findhintandaddaction((TURN == 0)? 2 : 1);
            groupObject.setTouchable(Touchable.enabled);
            // A side with pieces but no valid move loses, as the CPU does below.
            if(alhint.size() == 0) {
                finalGheraw = true;
                showResult();
            }
        }
        else if(LudoMania.MODE == 0)
        {
            groupObject.setTouchable(Touchable.disabled);
            groupObject.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable()
            {
                @Override
                public void run() {

                    // The candidate lists are rebuilt from the current board. Each search result
                    // is copied, because the scratch lists are overwritten by the next piece's
                    // search.
                    alsystemdirvalidcut.clear();
                    alsystemdirvalid.clear();
                    alsystemimg.clear();
                    alsystemdirvalidcutpath.clear();

                    for (int m = 0; m < groupObject.getChildren().size; m++)
                    {
                        if (groupObject.getChildren().get(m) != null && groupObject.getChildren().get(m) instanceof MySholo)
                        {
                            MySholo sholo = (MySholo)groupObject.getChildren().get(m);
                            // TURN is 1 here and the CPU moves side 1, so comparing parent with
                            // TURN selects its pieces. Board sprites carry parent -1 and never
                            // match.
                            if(sholo.parent == TURN){
                                getDirectionList(sholo.i, sholo.j);
                                findValidDirection(sholo, (sholo.parent == 1? 2 : 1));
                                if(aldirValid.size() > 0)
                                {
                                    alsystemimg.add(sholo);
                                    alsystemdirvalid.add(new ArrayList<Ij>(aldirValid));

                                    alsystemdirvalidcut.add((aldirValidCut.size() > 0)? new ArrayList<Ij>(aldirValidCut) : null);
                                    alsystemdirvalidcutpath.add((aldirValidCutPath.size() > 0)? new ArrayList<Ij>(aldirValidCutPath) : null);
                                }
                            }
                        }
                    }

                    //if recurssion for cut
                    for (int m = 0; m < alsystemimg.size(); m++)
                    {
                        if(alsystemdirvalidcut.get(m) != null && alsystemdirvalidcut.get(m).size() > 0)
                        {
                            for (int n=0; n<alsystemdirvalidcut.get(m).size(); n++)
                            {
                                Ij ij = alsystemdirvalidcut.get(m).get(n);
                                MySholo sholo = alsystemimg.get(m);
                                // imgSholoDummy takes the landing square and the side of the
                                // jumping piece, so findValidDirection can search from there
                                // without moving a real actor. The matrix is not changed for this
                                // search.
                                imgSholoDummy.i = ij.i;
                                imgSholoDummy.j = ij.j;
                                imgSholoDummy.parent = sholo.parent;
                                getDirectionList(imgSholoDummy.i, imgSholoDummy.j);
                                findValidDirection(imgSholoDummy, (imgSholoDummy.parent == 1 ? 2 : 1));

                                if(aldirValid.size() > 0 && aldirValidCut.size() > 0) {
                                    for (int l = 0; l < aldirValidCut.size(); l++) {
                                        // New landings are appended, and the loop bound reads the
                                        // list size on every pass, so appended landings are
                                        // searched too. The containing check admits each square
                                        // only once, which bounds the growth. Example: one direct
                                        // jump whose landing allows two more jumps gives a list of
                                        // three.
                                        if (!containing(aldirValidCut.get(l).i, aldirValidCut.get(l).j, alsystemdirvalidcut.get(m))) {
                                            alsystemdirvalidcut.get(m).add(aldirValidCut.get(l));
                                            alsystemdirvalidcutpath.get(m).add(aldirValidCutPath.get(l));
                                        }
                                    }
                                }
                            }
                        }
                    }

                    boolean isCutted = false;
                    int index = -1;
                    int mostJumps = -1;

                    // Picks the piece whose list (direct jumps plus landings found by the search)
                    // is longest. The strict comparison keeps the earlier piece on a tie.
                    for (int m = 0; m < alsystemdirvalidcut.size(); m++)
                    {
                        if (alsystemdirvalidcut.get(m) != null && alsystemdirvalidcut.get(m).size() > 0 && mostJumps < alsystemdirvalidcut.get(m).size())
                        {
                            mostJumps = alsystemdirvalidcut.get(m).size();
                            index = m;
                        }
                    }

                    if(index >= 0)
                    {
                        selectedPiece = alsystemimg.get(index);

                        // Entry 0 is a direct jump, because appended landings come after the ones
                        // findValidDirection produced. Any later jump is found again by
                        // movetodestination when this move ends.
                        Ij ij = alsystemdirvalidcut.get(index).get(0);
                        Ij ijPath = alsystemdirvalidcutpath.get(index).get(0);
                        // The CPU is side 1, so the piece to take belongs to side 2.
                        cutObj = findenemy(ijPath.i, ijPath.j, 2);

                        movetodestination(selectedPiece, ij.i, ij.j, true);

                        isCutted = true;
                    }

                    // Without a jump, escapingfromenemy flags pieces and collects their escape
                    // steps.
                    if (!isCutted)
                    {
                        escapingfromenemy();
                        index = -1;
                        Ij ij = null;

                        // The first flagged piece that has at least one escape step moves to its
                        // first one.
                        for (int m = 0; m < alsystemescapeenemyexist.size(); m++) {
                            if (alsystemescapeenemyexist.get(m) && alsystemescapeenemypos.get(m)!=null && alsystemescapeenemypos.get(m).size()>0) {
                                index = m;
                                ij = alsystemescapeenemypos.get(m).get(0);
                                break;
                            }
                        }

                        if(index == -1)
                        {
                            if(alsystemdirvalid.size() > 0)
                            {
                                // Otherwise a random candidate makes its first valid move. With
                                // three candidates, nextInt(3) gives 0, 1 or 2, and that piece's
                                // entry 0 is its first landing in findValidDirection's order.
                                index = LudoMania.randomObj.nextInt(alsystemdirvalid.size());
                                ij = alsystemdirvalid.get(index).get(0);
                            }
                            else {
                                // The CPU has no valid move at all. showResult shows the result, and
                                // finalGheraw stops the move below.
                                finalGheraw = true;
                                showResult();
                            }
                        }

                        // Skipped after a blocked result, so no move is made once the result is
                        // shown.
                        if(!finalGheraw) {
                            selectedPiece = alsystemimg.get(index);
                            movetodestination(selectedPiece, ij.i, ij.j, false);
                        }
                    }
                }
            })));
        }
    }

    /**
     * Returns the first piece of the given side at (i, j), or null. Board sprites and hint balls
     * have parent -1, so with parent 1 or 2 only pieces match.
     */
    private MySholo findenemy(int i, int j, int parent)
    {
        for (int m = 0; m < groupObject.getChildren().size; m++)
        {
            if (groupObject.getChildren().get(m) != null && groupObject.getChildren().get(m) instanceof MySholo)
            {
                MySholo sholo = (MySholo)groupObject.getChildren().get(m);
                if(sholo.parent == parent && sholo.i == i && sholo.j == j)
                {
                    return sholo;
                }
            }
        }

        return null;
    }

    /**
     * Builds the result panel once, slides it in from the left, and wires retry and home only
     * after the slide ends.
     */
    private void showResult()
    {
        if(groupPass == null)
        {
            groupPass = new Group();
            stage.addActor(groupPass);
            // Starts one full GAME_WIDTH left of the stage, off screen, and later slides to x =
            // (GAME_WIDTH − panel width) / 2.
            groupPass.setPosition(-GameConstant.GAME_WIDTH, 0);

            final Image blackRect = new Image(LoadAssets.resultRect);
            blackRect.setVisible(false);
            groupPass.addActor(blackRect);

            final Image pannel = new Image(LoadAssets.myPannelTexture);
            pannel.setPosition(0, 250f);
            groupPass.addActor(pannel);

            final Group homeImg = new MyButton(LoadAssets.buttonTexture, "HOME", 120f - pannel.getWidth() / 8, 304f, LudoMania.buttonStyle);
            homeImg.setName("home");
            groupPass.addActor(homeImg);

            final Group retry = new MyButton(LoadAssets.buttonTexture, "RETRY", 264f, 304f, LudoMania.buttonStyle);
            retry.setName("retry");
            groupPass.addActor(retry);

            // An ending by captures names the winner from the counts. wincount[0] at 16 means side
            // 1 took every side-2 piece, which is a loss for the user in MODE 0.
            if(!finalGheraw) {
                String str = "";
                if (wincount[0] >= 16) {
                    str = (LudoMania.MODE == 0) ? "You Lose" : "User 2 Win";
                }
                else
                    str = (LudoMania.MODE == 0) ? "You Win" : "User 1 Win";

                GetObjects.getLabel(groupPass, str, LoadAssets.gameFont, Color.WHITE, 230.4f, 480.00003f, 16.8f, true, Touchable.disabled, false, Align.center, 0.9f);
            }
            else
            {
                // Reached when the side to move, TURN, was left without a move: that side loses.
                GetObjects.getLabel(groupPass, (TURN == 0) ? ((LudoMania.MODE == 0) ? "You Lose" : "User 2 Win") : ((LudoMania.MODE == 0) ? "You Win" : "User 1 Win"), LoadAssets.gameFont, Color.WHITE, 230.4f, 480.00003f, 16.8f, true, Touchable.disabled, false, Align.center, 1f);
            }

            // Kept so that blackRect can be shifted back by the group's final offset.
            final float pos = (GameConstant.GAME_WIDTH - pannel.getWidth())/2;

            groupPass.addAction(Actions.sequence(Actions.moveTo((GameConstant.GAME_WIDTH - pannel.getWidth())/2, 0, 0.7f, Interpolation.swing), Actions.run(new Runnable()
            {
                @Override
                public void run() {
                    // groupPass ends at x = pos, so placing blackRect at -pos puts it at stage x
                    // 0. It becomes visible only after the slide.
                    blackRect.setPosition(-pos, 0);
                    blackRect.setVisible(true);

                    // Listeners are added only after the slide ends, so taps during the slide do
                    // nothing.
                    retry.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            retry.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {

                                            if(LudoMania.adsObj != null)
                                                LudoMania.adsObj.showInterstitial();

                                            blackRect.setVisible(false);
                                            stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Runs between the fades. clean empties the board
                                                    // and counts, finalGheraw is cleared so the next
                                                    // result reads the counts, the panel is dropped so
                                                    // showResult can build a new one, and init starts a
                                                    // new match.
                                                    clean();
                                                    finalGheraw = false;
                                                    if(groupPass != null)
                                                    {
                                                        groupPass.clear();
                                                        groupPass.remove();
                                                        groupPass = null;
                                                    }
                                                    init();
                                                }
                                            }), Actions.fadeIn(0.25f)));
                                        }
                                    })));
                            return false;
                        }
                    });

                    homeImg.addListener(new InputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            homeImg.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(LudoMania.adsObj != null)
                                                LudoMania.adsObj.showInterstitial();

                                            blackRect.setVisible(false);
                                            stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    clean();
                                                    finalGheraw = false;
                                                    if(groupPass != null)
                                                    {
                                                        groupPass.clear();
                                                        groupPass.remove();
                                                        groupPass = null;
                                                    }
                                                    ((Game)(Gdx.app.getApplicationListener())).setScreen(new MainScreen());
                                                }
                                            }), Actions.fadeIn(0.25f)));
                                        }
                                    })));
                            return false;
                        }
                    });
                }
            })));
        }
    }

    /**
     * enemy is the side that may be jumped, so callers pass the opponent's value.
     * getDirectionList must have run for the same square first, because aldummydir and alcut gate
     * every result. All landings go into aldirValid. Jump landings also go into aldirValidCut, and
     * the jumped square goes into aldirValidCutPath at the same index.
     */
    private void findValidDirection(MySholo sholo, int enemy)
    {
        aldirValid.clear();
        aldirValidCut.clear();
        aldirValidCutPath.clear();

        // Each direction tries a plain step first and a jump only when the step fails. A step
        // needs the neighbour to be 0 and listed in aldummydir. A jump needs the neighbour to hold
        // enemy, the square past it to be 0, and that square to be listed in alcut. The
        // bound checks come before any matrix read, so edge points never index outside the 9×5
        // array.
        if(sholo.j+1 < col && matrix[sholo.i][sholo.j+1] == 0 && containing(sholo.i, sholo.j+1, aldummydir))
            aldirValid.add(new Ij(sholo.i, sholo.j + 1));
        else if(sholo.j+1 < col && matrix[sholo.i][sholo.j+1] == enemy && (sholo.j+2 < col && matrix[sholo.i][sholo.j + 2] == 0) && containing(sholo.i, sholo.j+2, alcut)) {
            // Example: a side-2 piece at (2,1), side 1 on (2,2) and (2,3) empty. The step fails
            // because (2,2) is occupied, (2,2) holds the enemy, and (2,3) is in alcut for (2,1),
            // so (2,3) goes into aldirValid and aldirValidCut and (2,2) into aldirValidCutPath.
            aldirValid.add(new Ij(sholo.i, sholo.j + 2));
            aldirValidCut.add(new Ij(sholo.i, sholo.j + 2));
            aldirValidCutPath.add(new Ij(sholo.i, sholo.j + 1));
        }

        // Needed on the first and last rows, where points stand two columns apart. From (0,0),
        // (0,1) holds -1 and the one-step check fails both ways; this check then steps to (0,2) if
        // it is empty, or jumps to (0,4) over an enemy on (0,2).
        if(sholo.j+2 < col && matrix[sholo.i][sholo.j+2] == 0 && containing(sholo.i, sholo.j+2, aldummydir))
            aldirValid.add(new Ij(sholo.i, sholo.j + 2));
        else if(sholo.j+2 < col && matrix[sholo.i][sholo.j+2] == enemy && (sholo.j+4 < col && matrix[sholo.i][sholo.j + 4] == 0) && containing(sholo.i, sholo.j+4, alcut)) {
            aldirValid.add(new Ij(sholo.i, sholo.j + 4));
            aldirValidCut.add(new Ij(sholo.i, sholo.j + 4));
            aldirValidCutPath.add(new Ij(sholo.i, sholo.j + 2));
        }

        if(sholo.j-2 >= 0 && matrix[sholo.i][sholo.j-2] == 0 && containing(sholo.i, sholo.j-2, aldummydir))
            aldirValid.add(new Ij(sholo.i, sholo.j - 2));
        else if(sholo.j-2 >= 0 && matrix[sholo.i][sholo.j-2] == enemy && (sholo.j-4 >= 0 && matrix[sholo.i][sholo.j - 4] == 0) && containing(sholo.i, sholo.j-4, alcut)) {
            aldirValid.add(new Ij(sholo.i, sholo.j - 4));
            aldirValidCut.add(new Ij(sholo.i, sholo.j - 4));
            aldirValidCutPath.add(new Ij(sholo.i, sholo.j - 2));
        }

        if(sholo.j-1 >= 0 && matrix[sholo.i][sholo.j-1] == 0 && containing(sholo.i, sholo.j-1, aldummydir))
            aldirValid.add(new Ij(sholo.i, sholo.j - 1));
        else if(sholo.j-1 >= 0 && matrix[sholo.i][sholo.j-1] == enemy && (sholo.j-2 >= 0 && matrix[sholo.i][sholo.j - 2] == 0) && containing(sholo.i, sholo.j-2, alcut)) {
            aldirValid.add(new Ij(sholo.i, sholo.j - 2));
            aldirValidCut.add(new Ij(sholo.i, sholo.j - 2));
            aldirValidCutPath.add(new Ij(sholo.i, sholo.j - 1));
        }


        // Vertical moves go only to the next row or, as a jump, two rows away. There are no
        // two-row step checks.
        if(sholo.i+1 < row && matrix[sholo.i+1][sholo.j] == 0 && containing(sholo.i+1, sholo.j, aldummydir))
            aldirValid.add(new Ij(sholo.i + 1, sholo.j));
        else if(sholo.i+1 < row && matrix[sholo.i+1][sholo.j] == enemy && (sholo.i+2 < row && matrix[sholo.i + 2][sholo.j] == 0) && containing(sholo.i+2, sholo.j, alcut)) {
            aldirValid.add(new Ij(sholo.i + 2, sholo.j));
            aldirValidCut.add(new Ij(sholo.i + 2, sholo.j));
            aldirValidCutPath.add(new Ij(sholo.i + 1, sholo.j));
        }

        if(sholo.i-1 >= 0 && matrix[sholo.i-1][sholo.j] == 0 && containing(sholo.i-1, sholo.j, aldummydir))
            aldirValid.add(new Ij(sholo.i - 1, sholo.j));
        else if(sholo.i-1 >= 0 && matrix[sholo.i-1][sholo.j] == enemy && (sholo.i-2 >= 0 && matrix[sholo.i - 2][sholo.j] == 0) && containing(sholo.i-2, sholo.j, alcut)) {
            aldirValid.add(new Ij(sholo.i - 2, sholo.j));
            aldirValidCut.add(new Ij(sholo.i - 2, sholo.j));
            aldirValidCutPath.add(new Ij(sholo.i - 1, sholo.j));
        }


        // Diagonal steps and jumps follow the same pattern, and the tables decide at which points
        // they count. Example: from (5,2) a step to (4,1) is never allowed, because (4,1) is not
        // among its step squares.
        if(sholo.i-1 >= 0 && sholo.j+1 < col && matrix[sholo.i-1][sholo.j+1] == 0 && containing(sholo.i-1, sholo.j+1, aldummydir))
            aldirValid.add(new Ij(sholo.i - 1, sholo.j + 1));
        else if(sholo.i-1 >= 0 && sholo.j+1 < col && matrix[sholo.i-1][sholo.j+1] == enemy && (sholo.i-2 >= 0 && sholo.j+2 < col && matrix[sholo.i - 2][sholo.j + 2] == 0) && containing(sholo.i-2, sholo.j+2, alcut)) {
            aldirValid.add(new Ij(sholo.i - 2, sholo.j + 2));
            aldirValidCut.add(new Ij(sholo.i - 2, sholo.j + 2));
            aldirValidCutPath.add(new Ij(sholo.i - 1, sholo.j + 1));
        }


        if(sholo.i+1 < row && sholo.j-1 >= 0 && matrix[sholo.i+1][sholo.j-1] == 0 && containing(sholo.i+1, sholo.j-1, aldummydir))
            aldirValid.add(new Ij(sholo.i + 1, sholo.j - 1));
        else if(sholo.i+1 < row && sholo.j-1 >= 0 && matrix[sholo.i+1][sholo.j-1] == enemy && (sholo.i+2 < row && sholo.j-2 >= 0 && matrix[sholo.i + 2][sholo.j - 2] == 0) && containing(sholo.i+2, sholo.j-2, alcut)) {
            aldirValid.add(new Ij(sholo.i + 2, sholo.j - 2));
            aldirValidCut.add(new Ij(sholo.i + 2, sholo.j - 2));
            aldirValidCutPath.add(new Ij(sholo.i + 1, sholo.j - 1));
        }


        if(sholo.i-1 >= 0 && sholo.j-1 >= 0 && matrix[sholo.i-1][sholo.j-1] == 0 && containing(sholo.i-1, sholo.j-1, aldummydir))
            aldirValid.add(new Ij(sholo.i - 1, sholo.j - 1));
        else if(sholo.i-1 >= 0 && sholo.j-1 >= 0 && matrix[sholo.i-1][sholo.j-1] == enemy && (sholo.i-2 >= 0 && sholo.j-2 >= 0 && matrix[sholo.i - 2][sholo.j - 2] == 0) && containing(sholo.i-2, sholo.j-2, alcut)) {
            aldirValid.add(new Ij(sholo.i - 2, sholo.j - 2));
            aldirValidCut.add(new Ij(sholo.i - 2, sholo.j - 2));
            aldirValidCutPath.add(new Ij(sholo.i - 1, sholo.j - 1));
        }


        if(sholo.i+1 < row && sholo.j+1 < col && matrix[sholo.i+1][sholo.j+1] == 0 && containing(sholo.i+1, sholo.j+1, aldummydir))
            aldirValid.add(new Ij(sholo.i + 1, sholo.j + 1));
        else if(sholo.i+1 < row && sholo.j+1 < col && matrix[sholo.i+1][sholo.j+1] == enemy && (sholo.i+2 < row && sholo.j+2 < col && matrix[sholo.i + 2][sholo.j + 2] == 0) && containing(sholo.i+2, sholo.j+2, alcut)) {
            aldirValid.add(new Ij(sholo.i + 2, sholo.j + 2));
            aldirValidCut.add(new Ij(sholo.i + 2, sholo.j + 2));
            aldirValidCutPath.add(new Ij(sholo.i + 1, sholo.j + 1));
        }
    }

    /**
     * For each CPU candidate in alsystemimg, fills one flag and one list at the same index,
     * checking side 1 against side 2, the CPU's case. For a step square among the candidate's
     * valid moves, an empty square with a side-2 piece just past it sets the flag, and an empty
     * square with 0 or 1 just past it becomes an escape. A step with no square past it, or with -1
     * there, counts as neither.
     */
    private void escapingfromenemy()
    {

        //aldirValid will be containing in alsystemdirvalid, so we dont use all condition

        alsystemescapeenemypos.clear();
        alsystemescapeenemyexist.clear();

        for (int m=0; m<alsystemimg.size(); m++)
        {
            MySholo sholo = alsystemimg.get(m);
            ArrayList<Ij> alescape = new ArrayList<Ij>();

            if(sholo.j+1 < col && matrix[sholo.i][sholo.j+1] == 0 && (sholo.j+2 < col && matrix[sholo.i][sholo.j + 2] == 2) && containing(sholo.i, sholo.j+1, alsystemdirvalid.get(m))) {
                // The size check writes the flag at most once per candidate: it appends only while
                // the list still ends just before index m, so later matching directions leave it
                // alone.
                if (m == alsystemescapeenemyexist.size())
                    alsystemescapeenemyexist.add(true);
            } else if (sholo.j+1 < col && matrix[sholo.i][sholo.j+1] == 2 && (sholo.j+2 < col && matrix[sholo.i][sholo.j + 2] == 2) && containing(sholo.i, sholo.j+1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.j+1 < col && matrix[sholo.i][sholo.j+1] == 0 && (sholo.j+2 < col && (matrix[sholo.i][sholo.j + 2] == 0 || matrix[sholo.i][sholo.j + 2] == 1)) && containing(sholo.i, sholo.j+1, alsystemdirvalid.get(m))) {
                alescape.add(new Ij(sholo.i, sholo.j + 1));
            }

            if(sholo.j+2 < col && matrix[sholo.i][sholo.j+2] == 0 && (sholo.j+4 < col && matrix[sholo.i][sholo.j + 4] == 2) && containing(sholo.i, sholo.j+2, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.j+2 < col && matrix[sholo.i][sholo.j+2] == 2 && (sholo.j+4 < col && matrix[sholo.i][sholo.j + 4] == 2) && containing(sholo.i, sholo.j+2, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.j+2 < col && matrix[sholo.i][sholo.j+2] == 0 && (sholo.j+4 < col && (matrix[sholo.i][sholo.j + 4] == 0 || matrix[sholo.i][sholo.j + 4] == 1)) && containing(sholo.i, sholo.j+2, alsystemdirvalid.get(m))) {
                alescape.add(new Ij(sholo.i, sholo.j + 2));
            }


            if(sholo.j-1 >= 0 && matrix[sholo.i][sholo.j-1] == 0 && (sholo.j-2 >= 0 && matrix[sholo.i][sholo.j - 2] == 2) && containing(sholo.i, sholo.j-1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.j-1 >= 0 && matrix[sholo.i][sholo.j-1] == 2&& (sholo.j-2 >= 0 && matrix[sholo.i][sholo.j - 2] == 2) && containing(sholo.i, sholo.j-1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.j-1 >= 0 && matrix[sholo.i][sholo.j-1] == 0 && (sholo.j-2 >= 0 && (matrix[sholo.i][sholo.j - 2] == 0 || matrix[sholo.i][sholo.j - 2] == 1)) && containing(sholo.i, sholo.j-1, alsystemdirvalid.get(m))) {
                alescape.add(new Ij(sholo.i, sholo.j - 1));
            }


            if(sholo.j-2 >= 0 && matrix[sholo.i][sholo.j-2] == 0 && (sholo.j-4 >= 0 && matrix[sholo.i][sholo.j - 4] == 2) && containing(sholo.i, sholo.j-2, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.j-2 >= 0 && matrix[sholo.i][sholo.j-2] == 2&& (sholo.j-4 >= 0 && matrix[sholo.i][sholo.j - 2] == 2) && containing(sholo.i, sholo.j-2, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.j-2 >= 0 && matrix[sholo.i][sholo.j-2] == 0 && (sholo.j-4 >= 0 && (matrix[sholo.i][sholo.j - 4] == 0 || matrix[sholo.i][sholo.j - 4] == 1)) && containing(sholo.i, sholo.j-2, alsystemdirvalid.get(m))) {
                alescape.add(new Ij(sholo.i, sholo.j - 2));
            }


            if(sholo.i+1 < row && matrix[sholo.i+1][sholo.j] == 0 && (sholo.i+2 < row && matrix[sholo.i + 2][sholo.j] == 2) && containing(sholo.i+1, sholo.j, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.i+1 < row && matrix[sholo.i+1][sholo.j] == 2 && (sholo.i+2 < row && matrix[sholo.i + 2][sholo.j] == 2) && containing(sholo.i+1, sholo.j, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.i+1 < row && matrix[sholo.i+1][sholo.j] == 0 && (sholo.i+2 < row && (matrix[sholo.i + 2][sholo.j] == 0 || matrix[sholo.i + 2][sholo.j] == 1)) && containing(sholo.i+1, sholo.j, alsystemdirvalid.get(m))) {
                alescape.add(new Ij(sholo.i + 1, sholo.j));
            }

            if(sholo.i-1 >= 0 && matrix[sholo.i-1][sholo.j] == 0 && (sholo.i-2 >= 0 && matrix[sholo.i - 2][sholo.j] == 2) && containing(sholo.i-1, sholo.j, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.i-1 >= 0 && matrix[sholo.i-1][sholo.j] == 2&& (sholo.i-2 >= 0 && matrix[sholo.i - 2][sholo.j] == 2) && containing(sholo.i-1, sholo.j, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.i-1 >= 0 && matrix[sholo.i-1][sholo.j] == 0 && (sholo.i-2 >= 0 && (matrix[sholo.i - 2][sholo.j] == 0 || matrix[sholo.i - 2][sholo.j] == 1)) && containing(sholo.i-1, sholo.j, alsystemdirvalid.get(m))) {
                alescape.add(new Ij(sholo.i - 1, sholo.j));
            }


            if(sholo.i-1 >= 0 && sholo.j+1 < col && matrix[sholo.i-1][sholo.j+1] == 0 && (sholo.i-2 >= 0 && sholo.j+2 < col && matrix[sholo.i - 2][sholo.j + 2] == 2) && containing(sholo.i-1, sholo.j+1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.i-1 >= 0 && sholo.j+1 < col && matrix[sholo.i-1][sholo.j+1] == 2&& (sholo.i-2 >= 0 && sholo.j+2 < col && matrix[sholo.i - 2][sholo.j + 2] == 2) && containing(sholo.i-1, sholo.j+1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.i-1 >= 0 && sholo.j+1 < col && matrix[sholo.i-1][sholo.j+1] == 0 && (sholo.i-2 >= 0 && sholo.j+2 < col && (matrix[sholo.i - 2][sholo.j + 2] == 0 || matrix[sholo.i - 2][sholo.j + 2] == 1)) && containing(sholo.i-1, sholo.j+1, alsystemdirvalid.get(m))) {
                alescape.add(new Ij(sholo.i - 1, sholo.j + 1));
            }


            if(sholo.j-1 >= 0 && sholo.i+1 < row && matrix[sholo.i+1][sholo.j-1] == 0 && (sholo.j-2 >= 0 && sholo.i+2 < row && matrix[sholo.i + 2][sholo.j - 2] == 2) && containing(sholo.i+1, sholo.j-1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.j-1 >= 0 && sholo.i+1 < row && matrix[sholo.i+1][sholo.j-1] == 2&& (sholo.j-2 >= 0 && sholo.i+2 < row && matrix[sholo.i + 2][sholo.j - 2] == 2) && containing(sholo.i+1, sholo.j-1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.j-1 >= 0 && sholo.i+1 < row && matrix[sholo.i+1][sholo.j-1] == 0 && (sholo.j-2 >= 0 && sholo.i+2 < row && (matrix[sholo.i + 2][sholo.j - 2] == 0 || matrix[sholo.i + 2][sholo.j - 2] == 1)) && containing(sholo.i+1, sholo.j-1, alsystemdirvalid.get(m))) {
                alescape.add(new Ij(sholo.i + 1, sholo.j - 1));
            }

            if(sholo.i-1 >= 0 && sholo.j-1 >= 0 && matrix[sholo.i-1][sholo.j-1] == 0 && (sholo.i-2 >= 0 && sholo.j-2 >= 0 && matrix[sholo.i - 2][sholo.j - 2] == 2) && containing(sholo.i-1, sholo.j-1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.i-1 >= 0 && sholo.j-1 >= 0 && matrix[sholo.i-1][sholo.j-1] == 2&& (sholo.i-2 >= 0 && sholo.j-2 >= 0 && matrix[sholo.i - 2][sholo.j - 2] == 2) && containing(sholo.i-1, sholo.j-1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.i-1 >= 0 && sholo.j-1 >= 0 && matrix[sholo.i-1][sholo.j-1] == 0 && (sholo.i-2 >= 0 && sholo.j-2 >= 0 && (matrix[sholo.i - 2][sholo.j - 2] == 0 || matrix[sholo.i - 2][sholo.j - 2] == 1)) && containing(sholo.i-1, sholo.j-1, alsystemdirvalid.get(m))) {
                alescape.add(new Ij(sholo.i - 1, sholo.j - 1));
            }

            if(sholo.i+1 < row && sholo.j+1 < col && matrix[sholo.i+1][sholo.j+1] == 0 && (sholo.i+2 < row && sholo.j+2 < col && matrix[sholo.i + 2][sholo.j + 2] == 2) && containing(sholo.i+1, sholo.j+1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.i+1 < row && sholo.j+1 < col && matrix[sholo.i+1][sholo.j+1] == 2&& (sholo.i+2 < row && sholo.j+2 < col && matrix[sholo.i + 2][sholo.j + 2] == 2) && containing(sholo.i+1, sholo.j+1, alsystemdirvalid.get(m))) {
                if (m == alsystemescapeenemyexist.size())
                alsystemescapeenemyexist.add(true);
            } else if (sholo.i+1 < row && sholo.j+1 < col && matrix[sholo.i+1][sholo.j+1] == 0 && (sholo.i+2 < row && sholo.j+2 < col && (matrix[sholo.i + 2][sholo.j + 2] == 0 || matrix[sholo.i + 2][sholo.j + 2] == 1)) && containing(sholo.i+1, sholo.j+1, alsystemdirvalid.get(m))) {
                alescape.add(new Ij(sholo.i + 1, sholo.j + 1));
            }

            // Each candidate adds exactly one entry to both lists (null when it has no escape), so
            // index m still matches alsystemimg. false is appended here only when no direction set
            // the flag.
            if(alescape.size() > 0)
            {
                alsystemescapeenemypos.add(alescape);
                if (m==alsystemescapeenemyexist.size())
                    alsystemescapeenemyexist.add(false);
            }
            else {
                alsystemescapeenemypos.add(null);
                if (m==alsystemescapeenemyexist.size())
                    alsystemescapeenemyexist.add(false);
            }
        }
    }

    /**
     * Matches on the i and j fields, so separate Ij objects for the same square count as equal. An
     * empty list gives false.
     */
    private boolean containing(int i, int j, ArrayList<Ij> array)
    {
        for (int m=0; m<array.size(); m++)
        {
            if(array.get(m).i == i && array.get(m).j == j)
                return true;
        }

        return false;
    }

    /**
     * Stops the pulses and restores scale 0.8, the size the pulse in findhintandaddaction returns
     * to, then empties alhint.
     */
    private void clearhintaction()
    {
        for (int m = 0; m < alhint.size(); m++)
        {
            MySholo sholo = alhint.get(m);
            sholo.clearActions();
            sholo.setScale(0.8f);
        }

        alhint.clear();
    }

    /**
     * Pulses every piece of side parentcolor that has at least one valid move and lists it in
     * alhint, whose size changeTurn then checks. It leaves the scratch lists holding the last
     * piece searched.
     */
    private void findhintandaddaction(int parentcolor) {

        clearhintaction();
        alhint.clear();

        for (int m = 0; m < groupObject.getChildren().size; m++)
        {
            if (groupObject.getChildren().get(m) != null && groupObject.getChildren().get(m) instanceof MySholo)
            {
                MySholo sholo = (MySholo)groupObject.getChildren().get(m);
                if(sholo.parent == parentcolor) {
                    getDirectionList(sholo.i, sholo.j);
                    findValidDirection(sholo, (sholo.parent == 1? 2 : 1));

                    if(aldirValid.size() > 0) {
                        alhint.add(sholo);
                    }
                }
            }
        }

        for (int m = 0; m < alhint.size(); m++)
        {
            // Each pulse runs 0.7 → 0.8 in 0.42 s and repeats forever, until clearhintaction or an
            // undo clears it.
            alhint.get(m).addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.7f, 0.7f, 0.21f) ,Actions.scaleTo(0.8f, 0.8f, 0.21f))));
        }

    }


    /**
     * Shows a hint ball for each target in the given list by checking fixed offsets per slot, and
     * in each slot the nearest offset wins: slot 0 tries j+1, then j+2, then j+4. sholo gives only
     * the origin; the list decides which balls appear.
     */
    public void drawhint(MySholo sholo, ArrayList<Ij> aldirValid)
    {
        // Every slot is hidden first, so a list with no targets clears the old hints.
        for (int m = 0; m < hintBall.length; m++)
        {
            hintRect[m].setVisible(false);
            hintBall[m].setVisible(false);
        }

        if(containing(sholo.i, sholo.j+1, aldirValid))
        {
            hintRect[0].setPosition(startxx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.35f);
            hintRect[0].setSize(block*1.0f, (block*0.05f));
            hintRect[0].setVisible(true);

            // Slot 0 for (i, j+1) places the ball at x = startx + block·(j+1) + 0.225·block and y
            // = starty − block·i + 0.15·block, before the shift in the final loop.
            hintBall[0].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f + block * 1f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f);
            hintBall[0].setVisible(true);
            hintBall[0].setSize(block*0.5f,block*0.5f);
            hintBall[0].setij(sholo.i, sholo.j+1);
        }
        else if(containing(sholo.i, sholo.j+2, aldirValid))
        {
            hintRect[0].setPosition(startxx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.35f);
            hintRect[0].setSize(block*2.0f, (block*0.05f));
            hintRect[0].setVisible(true);

            hintBall[0].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f + block * 2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f);
            hintBall[0].setVisible(true);
            hintBall[0].setSize(block*0.5f,block*0.5f);
            hintBall[0].setij(sholo.i, sholo.j+2);
        }
        else if(containing(sholo.i, sholo.j+4, aldirValid))
        {
            hintRect[0].setPosition(startxx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.35f);
            hintRect[0].setSize(block*4.0f, (block*0.05f));
            hintRect[0].setVisible(true);

            hintBall[0].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f + block * 4f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f);
            hintBall[0].setVisible(true);
            hintBall[0].setSize(block*0.5f,block*0.5f);
            hintBall[0].setij(sholo.i, sholo.j+4);
        }

        if(containing(sholo.i, sholo.j-1, aldirValid))
        {
            hintRect[1].setPosition(startxx + (block * (sholo.j-1) + gap* ((sholo.j-1)+1)) + block * 0.2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.35f);
            hintRect[1].setSize(block*1.0f, (block*0.05f));
            hintRect[1].setVisible(true);

            hintBall[1].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f - block * 1f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f);
            hintBall[1].setVisible(true);
            hintBall[1].setSize(block*0.5f,block*0.5f);
            hintBall[1].setij(sholo.i, sholo.j-1);
        }
        else if(containing(sholo.i, sholo.j-2, aldirValid))
        {
            hintRect[1].setPosition(startxx + (block * (sholo.j-2) + gap* ((sholo.j-2)+1)) + block * 0.2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.35f);
            hintRect[1].setSize(block*2.0f, (block*0.05f));
            hintRect[1].setVisible(true);

            hintBall[1].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f - block * 2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f);
            hintBall[1].setVisible(true);
            hintBall[1].setSize(block*0.5f,block*0.5f);
            hintBall[1].setij(sholo.i, sholo.j-2);
        }
        else if(containing(sholo.i, sholo.j-4, aldirValid))
        {
            hintRect[1].setPosition(startxx + (block * (sholo.j-4) + gap* ((sholo.j-4)+1)) + block * 0.2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.35f);
            hintRect[1].setSize(block*4.0f, (block*0.05f));
            hintRect[1].setVisible(true);

            hintBall[1].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f - block * 4f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f);
            hintBall[1].setVisible(true);
            hintBall[1].setSize(block*0.5f,block*0.5f);
            hintBall[1].setij(sholo.i, sholo.j-4);
        }

        if(containing(sholo.i-1, sholo.j, aldirValid))
        {
            hintRect[2].setPosition(startxx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.2f, starty - block * (sholo.i-1) - gap * ((sholo.i-1)+1) - block * 0.64f);
            hintRect[2].setSize(block*0.05f, (block*1.035f*1f));
            hintRect[2].setVisible(true);

            hintBall[2].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f+ block * 1f);
            hintBall[2].setVisible(true);
            hintBall[2].setSize(block*0.5f,block*0.5f);
            hintBall[2].setij(sholo.i-1, sholo.j);
        }
        else if(containing(sholo.i-2, sholo.j, aldirValid))
        {
            hintRect[2].setPosition(startxx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.2f, starty - block * (sholo.i-1) - gap * ((sholo.i-1)+1) - block * 0.64f);
            hintRect[2].setSize(block*0.05f, (block*1.035f*2f));
            hintRect[2].setVisible(true);

            hintBall[2].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f+ block * 2f);
            hintBall[2].setVisible(true);
            hintBall[2].setSize(block*0.5f,block*0.5f);
            hintBall[2].setij(sholo.i-2, sholo.j);
        }

        if(containing(sholo.i+1, sholo.j, aldirValid))
        {
            hintRect[3].setPosition(startxx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.2f, starty - block * (sholo.i) - gap * ((sholo.i)+1) - block * 0.64f);
            hintRect[3].setSize(block*0.05f, (block*1.035f*1f));
            hintRect[3].setVisible(true);

            hintBall[3].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f- block * 1f);
            hintBall[3].setVisible(true);
            hintBall[3].setSize(block*0.5f,block*0.5f);
            hintBall[3].setij(sholo.i+1, sholo.j);
        }
        else if(containing(sholo.i+2, sholo.j, aldirValid))
        {
            hintRect[3].setPosition(startxx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.2f, starty - block * (sholo.i+1) - gap * ((sholo.i+1)+1) - block * 0.64f);
            hintRect[3].setSize(block*0.05f, (block*1.035f*2f));
            hintRect[3].setVisible(true);

            hintBall[3].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f- block * 2f);
            hintBall[3].setVisible(true);
            hintBall[3].setSize(block*0.5f,block*0.5f);
            hintBall[3].setij(sholo.i+2, sholo.j);
        }


        if(containing(sholo.i-1, sholo.j-1, aldirValid)) {
            hintRect[4].setPosition(startxx + ((block * sholo.j + (-block * 0.30f)) + (gap * (sholo.j + 1))) + (sholo.i-1) * (block * 0f) + (((sholo.i-1) > 4)?(block * 0.04f):0), starty - block * (sholo.i-1) - gap * (sholo.i - 1 + 1) - block * 0.85f + ((sholo.i-1 > 4 && sholo.i-1 < row - 1) ? -(block * 0f) : 0));
            hintRect[4].setSize(block*0.05f, (block*1.44f*1f));
            hintRect[4].setVisible(true);
            hintRect[4].setRotation(45);

            hintBall[4].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f - block * 1f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f+ block * 1f);
            hintBall[4].setVisible(true);
            hintBall[4].setSize(block*0.5f,block*0.5f);
            hintBall[4].setij(sholo.i-1, sholo.j-1);
        }
        else if(containing(sholo.i-2, sholo.j-2, aldirValid)) {
            hintRect[4].setPosition(startxx + ((block * sholo.j + (-block * 0.30f)) + (gap * (sholo.j + 1))) + (sholo.i-1) * (block * 0f) + (((sholo.i-1) > 4)?(block * 0.04f):0), starty - block * (sholo.i-1) - gap * (sholo.i - 1 + 1) - block * 0.85f + ((sholo.i-1 > 4 && sholo.i-1 < row - 1) ? -(block * 0f) : 0));
            hintRect[4].setSize(block*0.05f, (block*1.44f*2f));
            hintRect[4].setVisible(true);
            hintRect[4].setRotation(45);

            hintBall[4].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f - block * 2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f+ block * 2f);
            hintBall[4].setVisible(true);
            hintBall[4].setSize(block*0.5f,block*0.5f);
            hintBall[4].setij(sholo.i-2, sholo.j-2);
        }

        if(containing(sholo.i+1, sholo.j+1, aldirValid)) {
            hintRect[5].setPosition(startxx + ((block * (sholo.j+1) + (-block * 0.30f)) + (gap * ((sholo.j+1) + 1))) + (sholo.i) * (block * 0f) + (((sholo.i) > 4)?(block * 0.04f):0), starty - block * (sholo.i) - gap * (sholo.i + 1) - block * 0.86f);
            hintRect[5].setSize(block*0.05f, (block*1.44f*1f));
            hintRect[5].setVisible(true);
            hintRect[5].setRotation(45);

            hintBall[5].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f + block * 1f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f- block * 1f);
            hintBall[5].setVisible(true);
            hintBall[5].setSize(block*0.5f,block*0.5f);
            hintBall[5].setij(sholo.i+1, sholo.j+1);
        }
        else if(containing(sholo.i+2, sholo.j+2, aldirValid)) {
            hintRect[5].setPosition(startxx + ((block * (sholo.j+2) + (-block * 0.30f)) + (gap * ((sholo.j+2) + 1))) + (sholo.i+1) * (block * 0f) + (((sholo.i+1) > 4)?(block * 0.04f):0), starty - block * (sholo.i+1) - gap * (sholo.i + 1 + 1) - block * 0.86f);
            hintRect[5].setSize(block*0.05f, (block*1.44f*2f));
            hintRect[5].setVisible(true);
            hintRect[5].setRotation(45);

            hintBall[5].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f + block * 2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f- block * 2f);
            hintBall[5].setVisible(true);
            hintBall[5].setSize(block*0.5f,block*0.5f);
            hintBall[5].setij(sholo.i+2, sholo.j+2);
        }

        if(containing(sholo.i-1, sholo.j+1, aldirValid)) {
            hintRect[6].setPosition(startxx + ((block * (sholo.j+1) + (-block * 0.30f)) + (gap * ((sholo.j+1) + 1))) + (sholo.i-1) * (block * 0f) + (((sholo.i-1) > 4)?(block * 0.04f):0), starty - block * (sholo.i-1) - gap * (sholo.i-1 + 1) - block * 0.85f);
            hintRect[6].setSize(block*0.05f, (block*1.44f*1f));
            hintRect[6].setVisible(true);
            hintRect[6].setRotation(-45);

            hintBall[6].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f + block * 1f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f+ block * 1f);
            hintBall[6].setVisible(true);
            hintBall[6].setSize(block*0.5f,block*0.5f);
            hintBall[6].setij(sholo.i-1, sholo.j+1);
        }
        else if(containing(sholo.i-2, sholo.j+2, aldirValid)) {
            hintRect[6].setPosition(startxx + ((block * (sholo.j+1) + (-block * 0.30f)) + (gap * ((sholo.j+1) + 1))) + (sholo.i-1) * (block * 0f) + (((sholo.i-1) > 4)?(block * 0.04f):0), starty - block * (sholo.i-1) - gap * (sholo.i-1 + 1) - block * 0.85f);
            hintRect[6].setSize(block*0.05f, (block*1.44f*2f));
            hintRect[6].setVisible(true);
            hintRect[6].setRotation(-45);

            hintBall[6].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f + block * 2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f+ block * 2f);
            hintBall[6].setVisible(true);
            hintBall[6].setSize(block*0.5f,block*0.5f);
            hintBall[6].setij(sholo.i-2, sholo.j+2);
        }

        if(containing(sholo.i+1, sholo.j-1, aldirValid)) {
            hintRect[7].setPosition(startxx + (block * sholo.j + (-block * 0.30f)) + (gap * (sholo.j + 1)) + (sholo.i) * (block * 0f) + (((sholo.i) > 4)?(block * 0.04f):0), starty - block * sholo.i - gap * (sholo.i+ 1) - block * 0.85f );
            hintRect[7].setSize(block*0.05f, (block*1.44f*1f));
            hintRect[7].setVisible(true);
            hintRect[7].setRotation(-45);

            hintBall[7].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f - block * 1f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f- block * 1f);
            hintBall[7].setVisible(true);
            hintBall[7].setSize(block*0.5f,block*0.5f);
            hintBall[7].setij(sholo.i+1, sholo.j-1);
        }
        else if(containing(sholo.i+2, sholo.j-2, aldirValid)) {
            hintRect[7].setPosition(startxx + ((block * (sholo.j-1) + (-block * 0.30f)) + (gap * ((sholo.j-1) + 1))) + (sholo.i+1) * (block * 0f) + (((sholo.i+1) > 4)?(block * 0.04f):0), starty - block * (sholo.i+1) - gap * (sholo.i + 1 + 1) - block * 0.85f);
            hintRect[7].setSize(block*0.05f, (block*1.44f*2f));
            hintRect[7].setVisible(true);
            hintRect[7].setRotation(-45);

            hintBall[7].setPosition(startx + (block * sholo.j + gap* (sholo.j+1)) + block * 0.225f - block * 2f, starty - block * sholo.i - gap * (sholo.i+1) + block * 0.15f- block * 2f);
            hintBall[7].setVisible(true);
            hintBall[7].setSize(block*0.5f,block*0.5f);
            hintBall[7].setij(sholo.i+2, sholo.j-2);
        }

        // Each ball is resized to 0.75·block, replacing the 0.5·block set above, and moved left
        // and down by 20% of that width, 0.15·block. For slot 0 at j+1 the ball ends at x = startx
        // + block·(j+1) + 0.075·block and y = starty − block·i.
        for (int m = 0; m < hintBall.length; m++)
        {
            hintBall[m].setSize(block*0.75f, block*0.75f);
            hintBall[m].setPosition(hintBall[m].getX() -hintBall[m].getWidth()*0.2f, hintBall[m].getY() -hintBall[m].getHeight()*0.2f);
        }
        // Every hint line is hidden again after being placed, so only the balls stay visible.
        for (int m = 0; m < hintBall.length; m++)
        {
            hintRect[m].setVisible(false);
        }
    }

    /**
     * MODE 0 treats only index 0 as a user. Any other MODE treats both sides as users, so no CPU
     * turn is ever scheduled there.
     */
    public boolean isUser(int index)
    {
        return (LudoMania.MODE == 0 && index == 0) || (LudoMania.MODE != 0);
    }

    /**
     * Loads the move tables for one point: aldummydir gets the squares a piece there may step to
     * and alcut the squares it may land on after a jump. A point without an entry leaves both
     * lists empty, so a piece there has no moves. The three result lists are emptied as well, and
     * findValidDirection fills them next.
     */
    public void getDirectionList(int i, int j)
    {
        aldummydir.clear();
        alcut.clear();

        aldirValid.clear();

        aldirValidCutPath.clear();

        aldirValidCut.clear();

        // Row 0 has points only at columns 0, 2 and 4, so (0,0) lists squares two and four columns
        // along the row as well as its diagonal.
        if (i==0&&j==0)
        {
            aldummydir.add(new Ij(i, j+2));
            aldummydir.add(new Ij(i, j+4));
            aldummydir.add(new Ij(i+2, j+2));
            aldummydir.add(new Ij(i+1, j+1));
        }
        else if (i==0&&j==2)
        {
            aldummydir.add(new Ij(i, j-2));
            aldummydir.add(new Ij(i, j+2));
            aldummydir.add(new Ij(i+1, j));
        }
        else if (i==0&&j==4)
        {
            aldummydir.add(new Ij(i, j-2));
            aldummydir.add(new Ij(i+2, j-2));
            aldummydir.add(new Ij(i, j-4));
            aldummydir.add(new Ij(i+1, j-1));
        }
        else if (i==1&&j==1)
        {
            aldummydir.add(new Ij(i+1, j+1));
            aldummydir.add(new Ij(i-1, j-1));
            aldummydir.add(new Ij(i, j+1));
        }
        else if (i==1&&j==3)
        {
            aldummydir.add(new Ij(i, j-1));
            aldummydir.add(new Ij(i-1, j+1));
            aldummydir.add(new Ij(i+1, j-1));
        }
        else if ((i==1&&j==2) || (i==3&&j==2) || (i==4&&j==1) || (i==4&&j==3) || (i==5&&j==2) || (i==7&&j==2))
        {
            aldummydir.add(new Ij(i, j+1));
            aldummydir.add(new Ij(i, j-1));
            aldummydir.add(new Ij(i+1, j));
            aldummydir.add(new Ij(i-1, j));
        }
        else if ((i==2&&j==2) || (i==3&&j==1) || (i==3&&j==3) || (i==5&&j==1) || (i==5&&j==3) || (i==4&&j==2) || (i==6&&j==2))
        {
            aldummydir.add(new Ij(i, j + 1));
            aldummydir.add(new Ij(i, j - 1));
            aldummydir.add(new Ij(i + 1, j));
            aldummydir.add(new Ij(i - 1, j));

            aldummydir.add(new Ij(i + 1, j - 1));
            aldummydir.add(new Ij(i - 1, j + 1));

            aldummydir.add(new Ij(i - 1, j - 1));
            aldummydir.add(new Ij(i + 1, j + 1));
        }
        else if (i==2&&j==0)
        {
            aldummydir.add(new Ij(i, j+1));
            aldummydir.add(new Ij(i+1, j));
            aldummydir.add(new Ij(i+1, j+1));
        }
        else if (i==2&&j==4)
        {
            aldummydir.add(new Ij(i, j-1));
            aldummydir.add(new Ij(i+1, j));
            aldummydir.add(new Ij(i+1, j-1));
        }
        else if (i==2&&j==1 || i==2&&j==3)
        {
            aldummydir.add(new Ij(i, j+1));
            aldummydir.add(new Ij(i, j-1));
            aldummydir.add(new Ij(i+1, j));
        }
        else if ((i==3&&j==0) || (i==5&&j==0))
        {
            aldummydir.add(new Ij(i, j+1));
            aldummydir.add(new Ij(i+1, j));
            aldummydir.add(new Ij(i-1, j));
        }
        else if ((i==3&&j==col-1) || (i==5&&j==col-1))
        {
            aldummydir.add(new Ij(i, j-1));
            aldummydir.add(new Ij(i+1, j));
            aldummydir.add(new Ij(i-1, j));
        }
        else if (i==4&&j==0)
        {
            aldummydir.add(new Ij(i, j+1));
            aldummydir.add(new Ij(i+1, j));
            aldummydir.add(new Ij(i-1, j));

            aldummydir.add(new Ij(i-1, j + 1));
            aldummydir.add(new Ij(i+1, j + 1));
        }
        else if (i==4&&j==col-1)
        {
            aldummydir.add(new Ij(i, j-1));
            aldummydir.add(new Ij(i+1, j));
            aldummydir.add(new Ij(i-1, j));

            aldummydir.add(new Ij(i-1, j - 1));
            aldummydir.add(new Ij(i+1, j - 1));
        }
        else if (i==6&&j==0)
        {
            aldummydir.add(new Ij(i, j+1));
            aldummydir.add(new Ij(i-1, j));
            aldummydir.add(new Ij(i-1, j+1));
        }
        else if ((i==6&&j==1) || (i==6&&j==3))
        {
            aldummydir.add(new Ij(i, j+1));
            aldummydir.add(new Ij(i, j-1));
            aldummydir.add(new Ij(i-1, j));
        }
        else if (i==6&&j==4)
        {
            aldummydir.add(new Ij(i, j-1));
            aldummydir.add(new Ij(i-1, j));
            aldummydir.add(new Ij(i-1, j-1));
        }
        else if (i==row-2&&j==1)
        {
            aldummydir.add(new Ij(i-1, j+1));
            aldummydir.add(new Ij(i+1, j-1));
            aldummydir.add(new Ij(i, j+1));
        }
        else if (i==row-2&&j==3)
        {
            aldummydir.add(new Ij(i-1, j-1));
            aldummydir.add(new Ij(i+1, j+1));
            aldummydir.add(new Ij(i, j-1));
        }
        else if (i==row-1&&j==0)
        {
            aldummydir.add(new Ij(i, j+2));
            aldummydir.add(new Ij(i, j+4));
            aldummydir.add(new Ij(i-2, j+2));
            aldummydir.add(new Ij(i-1, j+1));
        }
        else if (i==row-1&&j==2)
        {
            aldummydir.add(new Ij(i, j-2));
            aldummydir.add(new Ij(i-1, j));
            aldummydir.add(new Ij(i, j+2));
        }
        else if (i==row-1&&j==col-1)
        {
            aldummydir.add(new Ij(i, j-2));
            aldummydir.add(new Ij(i-1, j-1));
            aldummydir.add(new Ij(i, j-4));
            aldummydir.add(new Ij(i-2, j-2));
        }

        // Jump landings, two squares out along each allowed line. A jump also needs an enemy on
        // the square in between, which findValidDirection checks, so a landing listed here may
        // still be unreachable.
        if (i==0&&j==0)
        {
            alcut.add(new Ij(i, j+4));
            alcut.add(new Ij(i+2, j+2));
        }
        else if (i==0&&j==2)
        {
            alcut.add(new Ij(i+2, j));
        }
        else if (i==0&&j==4)
        {
            alcut.add(new Ij(i, j-4));
            alcut.add(new Ij(i+2, j-2));
        }
        else if (i==1&&j==1)
        {
            alcut.add(new Ij(i+2, j+2));
            alcut.add(new Ij(i, j+2));
        }
        else if (i==1&&j==2)
        {
            alcut.add(new Ij(i+2, j));
        }
        else if (i==1&&j==3)
        {
            alcut.add(new Ij(i+2, j-2));
            alcut.add(new Ij(i, j-2));
        }
        else if (i==2&&j==0)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i+2, j+2));
        }
        else if (i==2&&j==1)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i+2, j));
        }
        else if ((i==2&&j==2) || (i==6&&j==2) || (i==4&&j==2))
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i-2, j));

            alcut.add(new Ij(i+2, j-2));
            alcut.add(new Ij(i-2, j+2));

            alcut.add(new Ij(i-2, j-2));
            alcut.add(new Ij(i+2, j+2));
        }
        else if (i==2&&j==3)
        {
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i+2, j));
        }
        else if (i==2&&j==4)
        {
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i+2, j-2));
        }
        else if (i==3&&j==0)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i+2, j));
        }
        else if (i==3&&j==1)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i+2, j+2));
            alcut.add(new Ij(i-2, j+2));
        }
        else if (i==3&&j==2)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i-2, j));
        }
        else if (i==3&&j==3)
        {
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i+2, j-2));
            alcut.add(new Ij(i-2, j-2));
        }
        else if (i==3&&j==4)
        {
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i+2, j));
        }
        else if (i==4&&j==0)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i-2, j));

            alcut.add(new Ij(i+2, j+2));
            alcut.add(new Ij(i-2, j+2));
        }
        else if (i==4&&j==1)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i-2, j));
        }
        else if (i==4&&j==3)
        {
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i-2, j));
        }
        else if (i==4&&j==4)
        {
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i-2, j));

            alcut.add(new Ij(i+2, j-2));
            alcut.add(new Ij(i-2, j-2));
        }
        else if (i==5&&j==0)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i-2, j));
        }
        else if (i==5&&j==1)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i-2, j));
            alcut.add(new Ij(i+2, j+2));
            alcut.add(new Ij(i-2, j+2));
        }
        else if (i==5&&j==2)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i+2, j));
            alcut.add(new Ij(i-2, j));
        }
        else if (i==5&&j==3)
        {
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i-2, j));
            alcut.add(new Ij(i-2, j-2));
            alcut.add(new Ij(i+2, j-2));
        }
        else if (i==5&&j==4)
        {
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i-2, j));
        }
        else if (i==6&&j==0)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i-2, j));
            alcut.add(new Ij(i-2, j+2));
        }
        else if (i==6&&j==1)
        {
            alcut.add(new Ij(i, j+2));
            alcut.add(new Ij(i-2, j));
        }
        else if (i==6&&j==3)
        {
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i-2, j));
        }
        else if (i==6&&j==4)
        {
            alcut.add(new Ij(i, j-2));
            alcut.add(new Ij(i-2, j));
            alcut.add(new Ij(i-2, j-2));
        }
        else if (i==row-1&&j==0)
        {
            // (8,0) mirrors (0,0): a jump along the last row lands at (8,4) over (8,2).
            alcut.add(new Ij(i, j+4));
            alcut.add(new Ij(i-2, j+2));
        }
        else if (i==row-1&&j==2)
        {
            alcut.add(new Ij(i-2, j));
        }
        else if (i==row-1&&j==col-1)
        {
            alcut.add(new Ij(i, j-4));
            alcut.add(new Ij(i-2, j-2));
        }
        else if (i==row-2&&j==1)
        {
            alcut.add(new Ij(i-2, j+2));
            alcut.add(new Ij(i, j+2));
        }
        else if (i==row-2&&j==2)
        {
            alcut.add(new Ij(i-2, j));
        }
        else if (i==row-2&&j==3)
        {
            alcut.add(new Ij(i-2, j-2));
            alcut.add(new Ij(i, j-2));
        }

    }

}
