/*
 * Exercises the namethisgame3 sketch under JUnit without a window. The constructor builds a sketch
 * on an 800x700 offscreen Java2D surface, seeds its random generator and runs setup(). Each test
 * then advances the game by calling draw() directly. The helpers build on each other: quadros
 * steps frames, tecla holds a key for one frame, disparar shoots and waits, and iniciar gets past
 * the intro. Tests write the sketch's public fields to stage a situation, then assert the score,
 * lives, oxygen, positions and flags that result.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import processing.awt.PGraphicsJava2D;
import processing.sound.SoundFile;

// Each test plays the sketch frame by frame through its own draw(), with an offscreen surface in
// place of the window and the keys set as the window would set them.
class namethisgame3Test {
  /**
   * JUnit 5 builds a new test instance per method by default, so every test starts from a freshly
   * set-up sketch.
   */
  namethisgame3 jogo = new namethisgame3();

  namethisgame3Test() {
    jogo.width = 800;
    jogo.height = 700;
    PGraphicsJava2D g = new PGraphicsJava2D();
    g.setParent(jogo);
    g.setPrimary(false);
    g.setSize(800, 700);
    jogo.g = g;
    // The surface is opened once here and never ended, so every later draw() paints into the same
    // open frame.
    g.beginDraw();
    jogo.sketchPath();
    // A fixed seed makes each test replay the same random sequence, so frame counts and positions
    // repeat from run to run.
    jogo.randomSeed(3);
    jogo.setup();
  }

  void quadros(int n) {
    for (int i = 0; i < n; i++) jogo.draw();
  }

  // One frame with a key down; SPACE arrives as a typed key, which leaves keyCode 0.
  void tecla(int keyCode) {
    jogo.keyPressed = true;
    jogo.keyCode = keyCode;
    jogo.draw();
    // Releasing right after the frame means the key counts for exactly one draw().
    jogo.keyPressed = false;
  }

  // SPACE, then frames until the shot and its harpoon are over.
  void disparar() {
    tecla(0);
    // The 60-frame cap ends the wait even if a flag never clears; the loop stops as soon as both
    // flags are false.
    for (int i = 0; i < 60 && (jogo.atirando || jogo.tiroArpao); i++) jogo.draw();
  }

  void iniciar() {
    // The first test shows that after 300 frames the invitation is up and inicioJogo is true, so
    // the next key starts a game.
    quadros(300);
    tecla(0);
  }

  @Test
  void introducaoTerminaNoConviteEQualquerTeclaIniciaOJogo() {
    jogo.draw();
    assertEquals("ML.2018 produções", jogo.txt);
    quadros(299);
    assertEquals("Pressione SPACE para iniciar", jogo.txt);
    assertTrue(jogo.inicioJogo);
    tecla('A');
    assertFalse(jogo.inicioJogo);
    assertEquals(3, jogo.vidas);
    assertEquals(0, jogo.ponto);
    assertEquals(100, jogo.oxigenio);
    assertEquals(100, jogo.dificuldade);
  }

  @Test
  void setasMovemOMergulhadorAteAsBordas() {
    iniciar();
    // keyPressed stays true through the quadros calls below, so the arrow is held on every frame.
    jogo.keyPressed = true;
    jogo.keyCode = jogo.LEFT;
    jogo.draw();
    assertEquals(398, jogo.xMergu);
    jogo.xMergu = 64;
    quadros(5);
    // Five frames from 64 stop at 60, the left limit; the right side stops at 740 the same way.
    assertEquals(60, jogo.xMergu);
    jogo.keyCode = jogo.RIGHT;
    jogo.xMergu = 736;
    quadros(5);
    assertEquals(740, jogo.xMergu);
  }

  @Test
  void arpaoNoTentaculoLimpaOTentaculoEVale50() {
    iniciar();
    // Index 3*13+i addresses block i of tentacle 3, with 13 blocks per tentacle, and the
    // assertions read each block's fourth int to tell whether it is still there.
    for (int i = 0; i < 6; i++) jogo.tentaculos[3*13+i] = new int[] {400, 305+15*i, 400, 1, 0, 0};
    jogo.xMergu = 365;
    jogo.merguDireita = true;
    disparar();
    assertEquals(50, jogo.ponto);
    for (int i = 0; i < 13; i++) assertEquals(0, jogo.tentaculos[3*13+i][3]);

    // A tentacle of one block is hit too, though the harpoon crosses it in 14 frames.
    for (int i = 1; i < 13; i++) jogo.tentaculos[3*13+i] = new int[6];
    jogo.tentaculos[3*13] = new int[] {400, 305, 400, 1, 1, 0};
    jogo.temp = 3;
    disparar();
    assertEquals(0, jogo.tentaculos[3*13][3]);

    // The blocks left behind by a longer body are no longer there to hit.
    jogo.tentaculos[3*13] = new int[] {330, 305, 330, 1, 1, 0};
    for (int i = 1; i < 13; i++) jogo.tentaculos[3*13+i] = new int[] {400, 305+15*i, 400, 0, 0, 0};
    disparar();
    assertEquals(1, jogo.tentaculos[3*13][3]);
  }

  @Test
  void arpaoNoTubaraoVale100EDevolveOAoInicio() {
    iniciar();
    jogo.xTuba = 340;
    jogo.yTuba = 400;
    jogo.tubaDireita = true;
    jogo.xMergu = 365;
    jogo.merguDireita = true;
    tecla(0);
    // This waits for the score to change rather than for the shot to end, capped at 60 frames.
    for (int i = 0; i < 60 && jogo.ponto == 0; i++) jogo.draw();
    assertFalse(jogo.tiroArpao);
    assertEquals(100, jogo.ponto);
    assertEquals(755, jogo.xTuba);
    assertEquals(140, jogo.yTuba);
  }

  @Test
  void oxigenioCaiAMangueiraRecarregaEAFaltaCustaUmaVida() {
    iniciar();
    quadros(10);
    assertTrue(jogo.oxigenio < 100);
    // Negative oxygen should cost a life and refill the tank above 99 within 10 frames.
    jogo.oxigenio = -3.9f;
    quadros(10);
    assertEquals(2, jogo.vidas);
    assertTrue(jogo.oxigenio > 99);

    jogo.temp = 399;
    for (int i = 0; i < 100 && !jogo.fundoMangueira; i++) jogo.draw();
    // With the diver placed at the hose's x, ten frames should raise the oxygen and add 10 points.
    jogo.xMergu = jogo.xMang;
    jogo.oxigenio = 50;
    int ponto = jogo.ponto;
    quadros(10);
    assertTrue(jogo.oxigenio > 51);
    assertEquals(ponto+10, jogo.ponto);
  }

  @Test
  void tubaraoDesceAteOMergulhadorELevaUmaVidaNaBorda() {
    iniciar();
    for (int i = 0; i < 3000 && !jogo.devorado; i++) jogo.draw();
    assertEquals(jogo.yMergu, jogo.yTuba);
    quadros(10);
    tecla(0);
    quadros(20);
    assertTrue(jogo.mergulhadorDevorado);
    assertEquals(3, jogo.vidas);
    // Lives are still 3 while the diver is held; the life goes only when devorado clears.
    for (int i = 0; i < 1000 && jogo.devorado; i++) jogo.draw();
    assertEquals(2, jogo.vidas);
    assertEquals(140, jogo.yTuba);
    // A shot cut short by the catch does not keep the new diver from shooting.
    jogo.draw();
    tecla(0);
    quadros(15);
    assertFalse(jogo.atirando);
    assertTrue(jogo.tiroArpao);
  }

  @Test
  void tentaculoNoFundoBaixaATintaECustaUmaVida() {
    iniciar();
    jogo.novoTentaculoTemp = 1;
    for (int i = 0; i < 200 && !jogo.toqueFundo; i++) jogo.draw();
    assertTrue(jogo.toqueFundo);
    assertEquals(3, jogo.vidas);
    // The ink-down penalty takes up to 160 frames, then costs one life and clears toqueFundo.
    quadros(160);
    assertEquals(2, jogo.vidas);
    assertFalse(jogo.toqueFundo);
  }

  @Test
  void fimDeJogoMostraAPontuacaoEVoltaAIntroducaoGuardandoORecorde() {
    iniciar();
    jogo.vidas = 1;
    jogo.ponto = 1234;
    jogo.oxigenio = -3.9f;
    int[] tocou = {0};
    // The subclass counts play() calls, so the test can expect exactly one game-over sound; its
    // constructor still loads the file.
    jogo.gameover = new SoundFile(jogo, "gameover.mp3") {
      public void play() {
        tocou[0]++;
      }
    };
    for (int i = 0; i < 20 && jogo.game; i++) jogo.draw();
    assertFalse(jogo.game);
    assertEquals("Sua pontuação foi 1234", jogo.txt);
    for (int i = 0; i < 200 && !jogo.inicioJogo; i++) jogo.draw();
    assertTrue(jogo.inicioJogo);
    assertEquals(1, tocou[0]);
    iniciar();
    assertEquals(0, jogo.ponto);
    assertEquals(3, jogo.vidas);
    assertEquals(1234, jogo.recorde);
  }

  @Test
  void fasesDaoAFaseVermelhaEDepoisAVitoria() {
    iniciar();
    int vTuba = jogo.vTuba;
    // Setting dificuldade to 0.05 brings on the next phase within 10 frames: the red phase first,
    // then victory, each adding 1000 points.
    jogo.dificuldade = 0.05f;
    quadros(10);
    assertTrue(jogo.red);
    assertFalse(jogo.vitoria);
    assertEquals(1000, jogo.ponto);
    assertEquals(vTuba+3, jogo.vTuba);
    assertEquals(25, jogo.novoTentaculoTemp);
    jogo.dificuldade = 0.05f;
    quadros(10);
    assertTrue(jogo.vitoria);
    assertEquals(2000, jogo.ponto);
    for (int i = 0; i < 800 && !jogo.inicioJogo; i++) jogo.draw();
    assertTrue(jogo.inicioJogo);
  }

  @Test
  void umArpaoDeCadaVezAteSairPeloTopo() {
    iniciar();
    tecla(0);
    quadros(20);
    assertFalse(jogo.atirando);
    assertTrue(jogo.tiroArpao);
    tecla(0);
    assertFalse(jogo.atirando);
    for (int i = 0; i < 60 && jogo.tiroArpao; i++) jogo.draw();
    assertFalse(jogo.tiroArpao);
    tecla(0);
    assertTrue(jogo.atirando);
  }

  @Test
  void tubaraoNaoTiraUmaVidaQuandoATintaJaATira() {
    iniciar();
    // With both flags set, the shark's catch clears with no life lost, and the ink alone costs
    // one.
    jogo.devorado = true;
    jogo.toqueFundo = true;
    jogo.xTuba = 755;
    jogo.draw();
    assertFalse(jogo.devorado);
    assertEquals(3, jogo.vidas);
    for (int i = 0; i < 200 && jogo.toqueFundo; i++) jogo.draw();
    assertEquals(2, jogo.vidas);
  }

  @Test
  void pontaDoTentaculoVoltaParaDentroDosLimites() {
    iniciar();
    jogo.tentaculos[0] = new int[] {85, 305, 85, 1, 1, 0};
    jogo.tentaculos[13] = new int[] {715, 305, 715, 1, 1, 0};
    quadros(20);
    // Tips started at 85 and 715 come back to 95 and 705, ten units inside each side.
    assertEquals(95, jogo.tentaculos[0][0]);
    assertEquals(705, jogo.tentaculos[13][0]);
  }
}
