/*
 * Runs a Processing arcade game in an 800 by 700 window. A diver at the bottom moves sideways and
 * fires a harpoon up at a shark and at octopus tentacles, and refills oxygen from a hose that a
 * boat lowers. Each frame, draw first calls controlador to advance timers and game state, then
 * calls the drawing methods. Those methods also read input and test collisions, so they change
 * shared fields that later calls in the same frame read. tempAnim drives the title screen, temp
 * drives play, and inicioJogo switches between the two. setup must load the assets before
 * reiniciar reads the boat image width.
 */
import processing.core.PApplet;
import processing.core.PImage;
import processing.sound.SoundFile;

public class namethisgame3 extends PApplet {

SoundFile intro;
SoundFile gameover;
SoundFile nivel;
SoundFile oxi;
SoundFile tent;
SoundFile tiro;
SoundFile tubarao;
SoundFile faltaoxi;
/**
 * Screen images: the title background, the play background, and two sea strips that are swapped to
 * animate waves.
 */
PImage menu;
PImage fundo;
PImage mar1;
PImage mar2;

PImage tesouro1;
PImage tesouro2;
PImage tesouro3;

/**
 * Frame counter for the title screen only. It is set back to 0 when play starts, and a value of 0
 * makes controlador place the title sprites at their start positions.
 */
int tempAnim;
/**
 * temp counts play frames and is never reset, so every timer stores a start value of temp and
 * compares offsets against it. vidas is the lives count, starting at 3.
 */
int temp, vidas, ponto, recorde, tempTiro;
/* ponto => pontuação de destrução de tentaculos e vitória
 recorde => maior pontuação atual
 tempTiro => chama/cancela a animação do disparo e cria o disparo do arpão
 */

public void setup() {
  noStroke();
  textSize(40);
  // Sets imageMode(CENTER) as a side effect, so every image call in the game passes the center of
  // the sprite.
  carregarImagens();
}

public void draw() {
  // controlador runs first so that starting, losing or winning takes effect before this frame is
  // drawn. tintaPolvo and painel run last so the ink curtain and the panel cover the scene.
  controlador();
  cenario();
  mergulhador();
  tubarao();
  polvo();
  lancha();
  tintaPolvo();//efeito quando um tentaculo toca o fundo
  painel();
}

public void settings() {
  // Processing requires size inside settings when the sketch runs as a plain Java class. The
  // layout arithmetic throughout assumes 800 by 700.
  size(800, 700);
}//width == 800 && height == 700

//################################################### ARPAO TIRÃO TIRAO!!!!
public void atirarArpao() {
  // Moves a launched harpoon up by vArpao each frame. With yMergu at 490 it starts at 470, and at
  // speed 8 it passes above height/5 = 140 after 42 frames, which ends the shot. morteTentaculo
  // and colisaoTuba also end it on a hit.
  if (tiroArpao) {
    // The sound plays only on the launch frame, before the first decrement, because yArpao does
    // not come back to this value until the next launch.
    if (yArpao == yMergu-20) {//SOM APENAS NA POSIÇÃO INICIAL DO DISPARO
      tiro.play();
      tiro.amp(0.25f);
    }
    noTint();
    yArpao = yArpao - vArpao;
    if (yArpao < height/5) tiroArpao = false; //ENQUANTO A HASTE DO arpao ESTIVER ENTRE A SURFACE E O MERGULHADOR, ESTA É DESENHADA
    // The source bounds wDArpao and wEArpao swap with the diver's facing, which flips the sprite
    // horizontally.
    image(arpao, xArpao, yArpao, 10, 40, wDArpao, 0, wEArpao, arpao.height);
  }
}

//################################################## ###DECLARAÇÃO DAS VARIAVEIS
int tempMang = 0, tempTuba, tempPolvoDor;
/**
 * widthBarra is 95% of the width (760 px), the full length of both bars. oxigenio and dificuldade
 * are percentages of it that count down from 100, and oxygen goes below zero before the diver
 * dies.
 */
float widthBarra, oxigenio, dificuldade;

/**
 * True while the title screen shows. It selects the title branch of every drawing method.
 */
boolean inicioJogo = true;
/**
 * Cleared on game over so that the game over sound starts only once and the panel shows its text.
 */
boolean game = true;
/**
 * Set the first time dificuldade reaches zero. It tints the shark and the octopus red and makes
 * the next level completion a win.
 */
boolean red = false;
boolean vitoria = false;

/**
 * Shown on the title screen and in the panel. controlador rewrites it on every frame.
 */
String txt;

//######################################### MGULHADOR
PImage mergulhador1, 
  mergulhador2, 
  mergulhador3, 
  mergulhadorTiro1, 
  mergulhadorTiro2, 
  mergulhadorTiro3, 
  mergulhadorTiro4, 
  mergulhadorTiro5,
  vitoriaMergu;

int xMergu, yMergu, vMergu;
int wDMergu, wEMergu;//REDIMENCIONA A IMAGENS pela direita e esquerda
/**
 * mergulhadorDevorado hides the diver and blocks input while the shark's eating animation runs.
 */
boolean atirando, merguDireita, mergulhadorDevorado;
//DEVORADO IRÁ REINICIAR A POSIÇÂO DO mergulhador E DESCONTA +1 VIDA

//################################################## ###     arpao    
PImage arpao;
/**
 * Harpoon center and its upward speed in pixels per frame.
 */
int xArpao, yArpao, vArpao;
int wDArpao, wEArpao;
boolean tiroArpao = false;

//############################################ BOIA mangueira
PImage barco, barco01, barco02, barco03, barco04, barco05, barco06, barco07, barco08, barco09, barco10, mangueira;
int xBarco, yBarco, vBarco;
int wDBarco, wEBarco;
/**
 * LanceMangueira means the boat is stopped and lowering the hose. fundoMangueira becomes true only
 * once the hose is drawn down, and only then can the diver refill.
 */
boolean barcoDireita, LanceMangueira, fundoMangueira;
int xMang;//posição x da mangueira

//######################################################## TUBARAO
PImage tuba1, tuba2, tuba3, tubaMergu1, tubaMergu2, tubaMergu3, tubaMergu4;
int xTuba, yTuba, vTuba;
int wDTuba, wETuba;
/**
 * devorado means the shark has caught the diver. It is cleared when the shark next reaches a side
 * edge.
 */
boolean tubaDireita, devorado;


//########################################## TENTACULO/LULULA OU POLVO

PImage polvo1, polvo2, polvo3, polvo4, pontaTentaculo, tentaculo, tentaculoCompleto, fumaca ;
int quantTentaculos=8;
int tamanhoTentaculos=13;//blocos por tentaculo
int tintaFundo=160;//nivel da tinta do polvo
/**
 * Frames between new tentacle blocks: 30 after every respawn and 25 after the first level.
 */
int novoTentaculoTemp;// REGULA A DIFICULDADE DO JOGO
int pv=0;//deslocamento do polvo na vitória
/**
 * Starting x of each tentacle head. The first and last entries also act as the left and right
 * limits for head movement in movimentoTen.
 */
int [] initPosiPolvo = {100, 170, 250, 330, 475, 550, 630, 700};

/**
 * One row per block. Tentacle j owns rows j*13 to j*13+12, and row 0 is the block next to the
 * octopus. Column 5 is not read by this code. Assigning a new array, as mergulhadorSurgir does,
 * clears every tentacle.
 */
int [][] tentaculos = new int[tamanhoTentaculos*quantTentaculos][6];
/* [x, y]  [0, 1]
 [x anterior]  [2]
 [Ativo ou Inativo]... A=1 I=0  [3]
 [ponta]... ponta=1  [4]
 */

boolean polvoDor, toqueFundo;

//################################################ CARREGAR AS IMAGENS

public void carregarImagens() {
  imageMode(CENTER);

  mergulhador1 = loadImage("codigo/namethisgame3/img/mergulhador1.png");
  mergulhador2 = loadImage("codigo/namethisgame3/img/mergulhador2.png");
  mergulhador3 = loadImage("codigo/namethisgame3/img/mergulhador3.png");

  mergulhadorTiro1 = loadImage("codigo/namethisgame3/img/mergulhadorTiro1.png");
  mergulhadorTiro2 = loadImage("codigo/namethisgame3/img/mergulhadorTiro2.png");
  mergulhadorTiro3 = loadImage("codigo/namethisgame3/img/mergulhadorTiro3.png");
  mergulhadorTiro4 = loadImage("codigo/namethisgame3/img/mergulhadorTiro4.png");
  mergulhadorTiro5 = loadImage("codigo/namethisgame3/img/mergulhadorTiro5.png");
  
  vitoriaMergu = loadImage("codigo/namethisgame3/img/vitoria.png");

  arpao = loadImage("codigo/namethisgame3/img/arpao.png");

  // Each boat field holds the file one number higher, so barco is frame 01 and barco10 is frame
  // 11.
  barco = loadImage("codigo/namethisgame3/img/barco01.png");
  barco01 = loadImage("codigo/namethisgame3/img/barco02.png");
  barco02 = loadImage("codigo/namethisgame3/img/barco03.png");
  barco03 = loadImage("codigo/namethisgame3/img/barco04.png");
  barco04 = loadImage("codigo/namethisgame3/img/barco05.png");
  barco05 = loadImage("codigo/namethisgame3/img/barco06.png");
  barco06 = loadImage("codigo/namethisgame3/img/barco07.png");
  barco07 = loadImage("codigo/namethisgame3/img/barco08.png");
  barco08 = loadImage("codigo/namethisgame3/img/barco09.png");
  barco09 = loadImage("codigo/namethisgame3/img/barco10.png");
  barco10 = loadImage("codigo/namethisgame3/img/barco11.png");
  mangueira = loadImage("codigo/namethisgame3/img/mangueira.png");

  tuba1 = loadImage("codigo/namethisgame3/img/tuba1.png");
  tuba2 = loadImage("codigo/namethisgame3/img/tuba2.png");
  tuba3 = loadImage("codigo/namethisgame3/img/tuba3.png");

  tubaMergu1 = loadImage("codigo/namethisgame3/img/tubaMergu1.png");
  tubaMergu2 = loadImage("codigo/namethisgame3/img/tubaMergu2.png");
  tubaMergu3 = loadImage("codigo/namethisgame3/img/tubaMergu3.png");
  tubaMergu4 = loadImage("codigo/namethisgame3/img/tubaMergu4.png") ;

  polvo1 = loadImage("codigo/namethisgame3/img/polvo1.png");
  polvo2 = loadImage("codigo/namethisgame3/img/polvo2.png");
  polvo3 = loadImage("codigo/namethisgame3/img/polvo3.png");
  polvo4 = loadImage("codigo/namethisgame3/img/polvo4.png");

  pontaTentaculo = loadImage("codigo/namethisgame3/img/pontaTentaculo.png");
  tentaculo = loadImage("codigo/namethisgame3/img/tentaculo.png");
  tentaculoCompleto = loadImage("codigo/namethisgame3/img/tentaculoCompleto.png");
  fumaca = loadImage("codigo/namethisgame3/img/fumaca.png");

  tesouro1= loadImage("codigo/namethisgame3/img/tesouro1.png");
  tesouro2= loadImage("codigo/namethisgame3/img/tesouro2.png"); 
  tesouro3= loadImage("codigo/namethisgame3/img/tesouro3.png"); 

  menu = loadImage("codigo/namethisgame3/img/menu.png");
  fundo= loadImage("codigo/namethisgame3/img/fundo.png");
  mar1= loadImage("codigo/namethisgame3/img/mar1.png");
  mar2= loadImage("codigo/namethisgame3/img/mar2.png");

  //COLETANDO AUDIOS
  intro = new SoundFile(this, "introducao.mp3"); 
  // Sounds are opened by file name alone, unlike the images, which use relative paths.
  tiro = new SoundFile(this, "tiro.mp3");
  oxi = new SoundFile(this, "oxigenio.mp3");
  tubarao=new SoundFile(this, "tubaraomorto.mp3");
  tent=new SoundFile(this, "tentaculo.mp3");
  gameover=new SoundFile(this, "gameover.mp3");
  nivel=new SoundFile(this, "nivel.mp3");
  faltaoxi=new SoundFile(this, "faltaoxigenio.mp3");
}
public void cenario() {
  if (inicioJogo) {//#######################################################################################intro
    noTint();
    image(menu, width/2, height/2, width, height);
    fill(255);
    textSize(40); 
    text(txt, width/2-textWidth(txt)/2, height/2);
    fill(0, 0, 255);
    textSize(80);
    // The title is drawn twice, blue and then white 3 px lower, so a blue edge shows above the
    // white text.
    text("SeteLéguas", width/2-textWidth("SeteLéguas")/2, height*1/5);
    fill(255);
    textSize(80);
    text("SeteLéguas", width/2-textWidth("SeteLéguas")/2, height*1/5+3);
  } else {//################################################################################################JOGO INICIADO
    noTint();
    image(fundo, width/2, height/2-50, width, height-100);
    // Swaps the two sea strips every 20 frames of a 40 frame cycle.
    if (temp%40>20) image(mar1, width/2, height*1/6+10, width, 48); 
    else image(mar2, width/2, height*1/6+10, width, 48);
    if (!vitoria) {
      // The chest image follows the lives count: 3 shows tesouro3, 1 or 2 show tesouro2, and 0
      // shows tesouro1. Any other value draws no chest.
      switch(vidas) {
      case 0:
        image(tesouro1, width/2, height*8/10-5, 90, 90);
        break;  
      case 1:
      case 2:
        image(tesouro2, width/2, height*8/10-5, 90, 90);
        break;
      case 3:  
        image(tesouro3, width/2, height*8/10-5, 90, 90);
        break;
      }
    }
  }
}
public void painel() {
  if (!inicioJogo) {
    fill(35, 228, 235);
    rect(0, height*6/7, width, height);//painel  DIFICULDADE
    // Example: dificuldade 50 gives a 380 px bar centered on width/2.
    float barraDif=widthBarra*dificuldade/100;

    if (red)fill(255, 0, 0);
    else fill(0, 225, 42);
    rect(width/2-barraDif/2, height*13/15, barraDif, 10);

    if (oxigenio>0) { //oxigenio
      float barraOxi = widthBarra*oxigenio/100;
      fill(239, 195, 42);
      rect(width/2-barraOxi/2, height*14/16+7, barraOxi, 15);
    } else if (oxigenio<-1&&oxigenio>-1.5 || oxigenio<-2.5&&oxigenio>-3) {
      if (temp%20==0) {
        faltaoxi.play();
        faltaoxi.amp(0.25f);
      }
      fill(239, 195, 42);
      rect(width/2-widthBarra/2, height*14/16+7, widthBarra, 15);//pisca o oxigenio caso perto de acabar
    } else if (oxigenio<-4)  morteMergulhador();
    fill(255);
    textSize(40); 
    text(txt, width/2-textWidth(txt)/2, height*24/25);
    textSize(20);
    text("Recorde : "+recorde, width/15, height-5);
    if (!game) {//######################################################## GAME OVER
      textSize(60); 
      text("GAME OVER", width/2-textWidth("GAME OVER")/2, height/2);
    }
    if (vitoria) {//######################################################## GOD
      textSize(40); 
      text("Parabéns Conquistador dos Mares!!", width/2-textWidth("Parabens Conquistador dos Mares!!")/2, height/2);
    }
  }
}
public void controlador() {
  if (inicioJogo) {
    game=true;
    if (tempAnim==0) {
      // On the title screen the diver starts 100 px past the right edge and the shark 1500 px past
      // it. They move left at 5 and 10 px per frame, so the shark closes the 1400 px gap in 280
      // frames.
      xMergu=width+100;
      yMergu= height*7/10;
      xTuba=width+1500;
      yTuba= yMergu; 
    }
    tempAnim++;
    xMergu -=5;
    xTuba-=10;   
    if (tempAnim==1||tempAnim==180) {
      intro.play();
      intro.amp(0.25f);
    }
    // Each text line lasts 60 frames. From frame 300 on, any key starts play.
    if (tempAnim<60) txt="ML.2018 produções";
    else if (tempAnim<120)txt="NAME THIS GAME -- REMAKE"; 
    else if (tempAnim<180) txt="Desenvolvedor Marcos.Lima";
    else if (tempAnim<240)txt="Arte Gráfica Pedro.Lima";    
    else if (tempAnim<300)txt="UFC - SMD";    
    else {
      txt="Pressione SPACE para iniciar";
      if (keyPressed) {
        tempAnim=0;
        inicioJogo=false;
        // reiniciar runs after inicioJogo is cleared and resets lives, score, the boat and the
        // diver.
        reiniciar();
      }
    }
  } else {
    temp++;
    txt= ""+ponto;
    if (recorde<ponto)recorde=ponto;
    // A win returns to the title screen once the octopus has slid more than 700 px to the right.
    if (vitoria&&pv>700)inicioJogo=true;
    else if (vidas<=0) {
      if (game) gameover.play();
      gameover.amp(0.25f);
      game=false;
      toqueFundo=true;
      txt="Sua pontuação foi "+ponto;
    } else {
      // The drain is 0.02 oxygen and 0.01 level timer per frame. A full bar lasts 5000 frames and
      // a level lasts 10000 frames, provided no life is lost, because a death resets both to 100.
      if (temp%10==0) {
        oxigenio=oxigenio-0.2f;
        dificuldade=dificuldade-0.1f;
      }
      // Completing a level adds 1000 points, refills both bars, shortens the tentacle interval
      // from 30 to 25 and speeds up the shark. The first completion sets red and the second is the
      // win. A death clears red and the interval, so both levels must be cleared on one life.
      if (dificuldade<=0) {
        ponto=ponto+1000;
        oxigenio=100;
        dificuldade=100;
        novoTentaculoTemp=novoTentaculoTemp-5;//mais tentaculo mais difícil
        vTuba=vTuba+3;
        if (red) {
          nivel.play();
          nivel.amp(0.25f);
          vitoria=true;
        } else red=true;
      }
    }
  }
}
public void reiniciar() {//##################################################### ######## VALORES PARA INICIAR O JOGAR
  // Must run after carregarImagens because it reads barco.width. The boat starts at the right edge
  // moving at 4 px per frame.
  widthBarra = width*0.95f;
  vidas=3;//padrão 3
  ponto=0;
  pv=0;
  vitoria=false;
  xBarco = width-barco.width/2;
  yBarco = height*1/8;
  vBarco = 4;  
  mergulhadorSurgir();
}

public void lancha() {

  if (!inicioJogo) {
    noTint();
    if (vitoria) image(barco01, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
    else {
      // The hose cycle starts when temp is a multiple of tempMang+400, and since tempMang equals a
      // past temp, the first such multiple is exactly 400 frames later. Example: with tempMang at
      // 0 the hose starts at temp 400, is lifted after temp 700 with tempMang set to 701, and the
      // next cycle starts at 1101.
      if (temp>0&&vidas>0&&temp%(tempMang+400)==0) {
        LanceMangueira=true;
        tempMang=temp;
        // The hose hangs 11 px from the boat's center, on a side chosen by the boat's direction.
        if (barcoDireita) xMang = xBarco-11;
        else xMang = xBarco+11;
      }
      // While lowering, the boat stays still and shows a new frame every 10 frames. Refilling is
      // possible from 80 frames after the start until the hose is lifted after 300.
      if (LanceMangueira) {
        if (temp<tempMang+10)image(barco01, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
        else if (temp<tempMang+20)image(barco02, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
        else if (temp<tempMang+30)image(barco03, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
        else if (temp<tempMang+40)image(barco04, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
        else if (temp<tempMang+50)image(barco05, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
        else if (temp<tempMang+60)image(barco06, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
        else if (temp<tempMang+70)image(barco07, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
        else if (temp<tempMang+80)image(barco08, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
        else if (temp<tempMang+90) {
          image(barco09, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
          image(mangueira, xMang, yBarco+220, 4, 400);//início 90 fundo 300
          fundoMangueira=true;
        } else {
          // Lifting the hose resets tempMang, which starts the next 400 frame wait.
          if (temp>tempMang+300) {
            LanceMangueira=false;
            fundoMangueira=false;
            tempMang=temp;
          } else {
            image(barco10, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
            image(mangueira, xMang, yBarco+220, 4, 400);//início 90 fundo 300
          }
        }//fim mang else
      } else { 
        // The boat turns 50 px from either edge and moves only while no hose is out.
        if (xBarco>=width-50) barcoDireita=false;
        else if (xBarco<=50) barcoDireita=true;
        if (barcoDireita) {
          xBarco+=vBarco;
          wDBarco=barco.width;
          wEBarco=0;
        } else {
          xBarco-=vBarco;
          wDBarco=0;
          wEBarco=barco.width;
        }
        image(barco, xBarco, yBarco, 150, 100, wDBarco, 0, wEBarco, barco.height);
      }//fim else parado
    }//fim else
  }//inicio fim
}

public void mergulhador() {
  if (inicioJogo) {//01-10 ==1quadros //11-20==2quadros
    if (tempAnim%30<10) image(mergulhador1, xMergu, yMergu, 360, 240);
    else if (tempAnim%30<20) image(mergulhador2, xMergu, yMergu, 360, 240);
    else image(mergulhador3, xMergu, yMergu, 360, 240);
  } else {
    noTint();
    // On a win the diver rises 1 px for every 5 of pv and is drawn at screen center.
    if (vitoria) image(vitoriaMergu, width/2, yMergu-pv/5, vitoriaMergu.width/2, vitoriaMergu.height/2);
    else if (vidas>0&&!mergulhadorDevorado) { //mergulhador NÃO MORTO
      if (keyPressed) {
        switch(keyCode) {
        case LEFT:
          merguDireita=false;
          // Sideways moves stop half the sprite's height from each edge.
          if (xMergu>mergulhador1.height/2)xMergu=xMergu-vMergu;
          break;
        case RIGHT:
          merguDireita=true;
          if (xMergu<width-(mergulhador1.height/2)) xMergu=xMergu+vMergu;
          break;
        // keyCode 0 starts a shot only when neither the shot animation nor a harpoon is in flight,
        // so at most one harpoon exists at a time.
        case 0:
          if (!atirando && !tiroArpao) {
            tempTiro=temp;
            atirando=true;
          }
          break;
        }
      }

      if (merguDireita) {
        wDMergu=mergulhador1.width;
        wEMergu=0;
      } else {
        wDMergu=0; 
        wEMergu=mergulhador1.width;
      }

      if (atirando) {
        // The shot animation lasts 13 frames, with poses changing at tempTiro+3, +6, +9 and +12.
        // The harpoon launches exactly at +6, and for frames +6 to +8 its x follows the diver, 35
        // px toward the facing side.
        if (temp<tempTiro+3) image(mergulhadorTiro1, xMergu, yMergu, 90, 60, wDMergu, 0, wEMergu, mergulhador1.height);
        else if (temp<tempTiro+6) image(mergulhadorTiro2, xMergu, yMergu, 90, 60, wDMergu, 0, wEMergu, mergulhador1.height);
        else if (temp<tempTiro+9) {
          image(mergulhadorTiro3, xMergu, yMergu, 90, 60, wDMergu, 0, wEMergu, mergulhador1.height);
          if (merguDireita) {
            xArpao=xMergu+35;
            wDArpao=arpao.width;
            wEArpao=0;
          } else {
            xArpao=xMergu-35;
            wDArpao=0; 
            wEArpao=arpao.width;
          }
          if (temp==tempTiro+6) {
            yArpao=yMergu-20;
            tiroArpao=true;
          }
        } else if (temp<tempTiro+12) image(mergulhadorTiro4, xMergu, yMergu, 90, 60, wDMergu, 0, wEMergu, mergulhador1.height);
        else {
          image(mergulhadorTiro5, xMergu, yMergu, 90, 60, wDMergu, 0, wEMergu, mergulhador1.height);
          atirando=false;
        }
      } else {
        if (temp%21<7) image(mergulhador1, xMergu, yMergu, 90, 60, wDMergu, 0, wEMergu, mergulhador1.height);
        else if (temp%21<14) image(mergulhador2, xMergu, yMergu, 90, 60, wDMergu, 0, wEMergu, mergulhador1.height);
        else image(mergulhador3, xMergu, yMergu, 90, 60, wDMergu, 0, wEMergu, mergulhador1.height);
      }
      // Harpoon motion runs after the launch, so a harpoon fired this frame moves at once.
      atirarArpao();
      // Refilling adds 1 point and 0.15 oxygen per frame while the hose is within 45 px, far more
      // than the 0.02 per frame drain, and oxygen is capped at 100.
      if (fundoMangueira && xMang > xMergu-45 && xMang < xMergu+45) {//DETERMINA A POSIÇÃO EXATA DA MANGUEIRA ATRÁVES DE COLISÃO 
        oxi.play();
        oxi.amp(0.01f);
        ponto=ponto +1;
        oxigenio = oxigenio+0.15f;
        if (oxigenio>100)oxigenio=100;
      }
    }
  }
}
public void mergulhadorSurgir() {//###################REGENERAÇÂO VALORES
  // Used both for a new game and for every lost life. It recenters the diver at y 490, clears all
  // tentacles and the ink flag, resets the shark, refills both bars and clears red.
  xMergu=width/2;
  yMergu=height*7/10;
  vMergu=2;      
  vArpao=8;
  toqueFundo=false;
  tentaculos = new int[tamanhoTentaculos*quantTentaculos][6];
  novoTentaculoTemp= 30;
  tubaraoReinicio();
  oxigenio=100;
  dificuldade=100;
  red=false;
}

public void morteMergulhador() { //#################MORTE 
  // A lost life always respawns the diver. Game over is detected afterwards by controlador once
  // vidas reaches 0.
  vidas--;
  mergulhadorSurgir();
}

public void polvo() { //### 8 tentaculos  25x  13blocos  "8*" 
  if (!inicioJogo) {
    if (red) tint(255, 0, 0);
    // A red tint set here stays active for later drawing until lancha calls noTint.
    image(tentaculoCompleto, width/2 -10+pv, height*1/3-10, 700, 160);//tentaculo de fundo

    //ANIMAÇÂO DO POLVO
    if (polvoDor) {//SE ATINGIDO
      image(polvo4, width/2 +pv, height*1/3, 180, 180);
      // tempPolvoDor is below tempPolvoDor+60, so the first multiple temp reaches is that value
      // itself. The hurt face therefore lasts exactly 60 frames: a hit at 100 clears at 160.
      if (temp%(tempPolvoDor+60)==0)polvoDor=false;
    } else if (temp%240<10) image(polvo2, width/2+pv, height*1/3, 180, 180);
    else if (temp%240<20) image(polvo3, width/2+pv, height*1/3, 180, 180);
    else image(polvo1, width/2+pv, height*1/3, 180, 180);

    // Adds one block every novoTentaculoTemp frames, paused while the shark eats the diver and
    // after a win.
    if (!vitoria && !devorado && temp%novoTentaculoTemp==0) criarNovoTen();//TRAVADO DURANTE DEVORADO
    movimentoTen();

    desenhaTent();
    // pv shifts the octopus and its tentacles right during the win.
    if (vitoria)pv++;
  }
}
public void tintaPolvo() {
  // The curtain moves up 1 px per frame from 160 px below its rest position. After 160 frames a
  // life is lost, or with no lives left the title screen returns. mergulhadorSurgir clears
  // toqueFundo, which stops the curtain.
  if (toqueFundo) { //cortina descendo ao tocar a fundo do mar
    if (tintaFundo>0)tintaFundo--;
    else {
      tintaFundo=160;
      if (vidas>0)morteMergulhador();
      else { //GAME OVER
        inicioJogo=true;
        toqueFundo=false;
      }
    }
    image(fumaca, width/2, height*6/9+tintaFundo, width+100, height/2);
  }
}
public void polvoAtingido() {
  polvoDor=true;
  tempPolvoDor=temp;
}

public void criarNovoTen() {
  // Picks tentacle 0 to 7, since random's result is truncated, and activates its first inactive
  // block, extending it one block down. If all 13 blocks are already active, nothing changes.
  int novoTentaculo = (int)random(0, quantTentaculos);
  int primeiroT = novoTentaculo*tamanhoTentaculos;
  for (int i = 0; i<tamanhoTentaculos; i = i+1) {
    int x = i+primeiroT;
    if (tentaculos[x][3] == 1) {//BLOCO JA ATIVO, PASSA PARA O PROXIMO
    } else {
      tentaculos[x][3] = 1; // ATIVANDO O TENTAULO
      if (x == primeiroT) {//prencher informaçoes do 1° tentaculo  FIM
        tentaculos[x][0] = initPosiPolvo[novoTentaculo];
        // With height 700 the head sits at y 305 and block i at 305+15i, so the last block (i 12)
        // lands at y 485.
        tentaculos[x][1] = height*2/5+15+10;// altura de centro do polvo + constante marcando a borda +10 para corrigir
        tentaculos[x][4] = 1;
      } else {//feito para os restantes dos tentaculos
        tentaculos[x][0] = tentaculos[x-1][0]; 
        tentaculos[x][1] = height*2/5+15+15*i+10;// altura de centro do polvo + constante marcando a borda + i iterações
        // Only the newest block keeps the tip flag, so only it is drawn with the tip sprite.
        tentaculos[x-1][4]=0;//tirando o fim dos inicio
        tentaculos[x][4]=1;// colocando o fim em um novo inicio
        // Activating the last block starts the ink curtain, which costs a life 160 frames later.
        if (i ==  tamanhoTentaculos-1 && vidas>0) { //SE O TENTACULO TOCAR O FUNDO
          toqueFundo=true;
          faltaoxi.play();
          faltaoxi.amp(0.25f);
        }
      }
      break;//break - CANCELAR LOOP para evitar a ativacao de tentaculos/BLOCOS extras!!
    }
  }
}

public void movimentoTen() { //###Movimentar os tentauculos
  for (int j = 0; j<quantTentaculos; j=j+1) {
    int primeiroT = j*tamanhoTentaculos;
    if (tentaculos[primeiroT][3] ==  1) { //[3] Estado TENTACULO ATIVO
      // The head moves every 20 frames (movimento 0 leaves it still), while the harpoon test below
      // runs every frame. random(1,5) truncates to 1..4, so 1 and 2 move right and 3 and 4 move
      // left with equal odds. The two checks below force the head back inside x 100..700.
      int movimento = 0;
      if (temp%20==0) movimento =  (int)random(1, 5);
      if (movimento>0 && tentaculos[primeiroT][0] < initPosiPolvo[0]) movimento= 1;//direção
      if (movimento>0 && tentaculos[primeiroT][0] > initPosiPolvo[7]) movimento= 4;//ajuste borda (lateral)
      // Saves the head's old x so that the next block can take it.
      tentaculos[primeiroT][2] = tentaculos[primeiroT][0];//pegue a posicao latera antiga <x>
      switch(movimento) {
      case  1 :
        tentaculos[primeiroT][0]=tentaculos[primeiroT][0]+10;//MOVIMENTA para a direita
        break;
      case  2:
        tentaculos[primeiroT][0]=tentaculos[primeiroT][0]+10;//MOVIMENTA para a direita
        break;
      case  3 : 
        tentaculos[primeiroT][0]=tentaculos[primeiroT][0]-10;//MOVIMENTA para a esquerda
        break;
      case  4: 
        tentaculos[primeiroT][0]=tentaculos[primeiroT][0]-10;//MOVIMENTA para a esquerda
        break;
      }
      for (int i=0; i<tamanhoTentaculos; i=i+1) {
        int x =  i+primeiroT;

        // Hit box: the block ±15 px against the harpoon ±7 px wide and ±40 px tall, tested on
        // every frame and on every active block.
        if (tiroArpao && tentaculos[x][3] == 1 && tentaculos[x][0]-15 < xArpao+7 && tentaculos[x ][0]+15 > xArpao-7 && tentaculos[x][1]-15 < yArpao+40 && tentaculos[x][1]+15 >yArpao-40 ) {
          //arpao atingiu um bloco do tentaculo
          tent.play();
          tent.amp(0.25f);
          morteTentaculo(j);
        }
        // Follow step: each next block saves its own x in column 2 and takes this block's old x,
        // so on a move the whole chain shifts one place. This relies on ascending i order.
        if (movimento>0 && tentaculos[x][3] ==  1) {  
          if (i < tamanhoTentaculos-1 && tentaculos[x+ 1][3] ==  1) {
            tentaculos[x+ 1][2]=tentaculos[x+1][ 0];
            tentaculos[x+ 1][0]=tentaculos[x][2];//o bloco seguinte assume a posicao anterior deste
          }
        }
      }
    }
  }
}

public void morteTentaculo(int i) {
  // Clears every block of tentacle i, adds 50 points, shows the hurt face and removes the harpoon,
  // so later tests in this pass fail.
  polvoAtingido();
  int primeiro = i*tamanhoTentaculos;
  for (int j = 0; j< tamanhoTentaculos; j=j+1) {
    int x = j+ primeiro;
    tentaculos[x][3] =  0;
    tentaculos[x][4] = 0;
  }
  ponto=ponto+50;
  tiroArpao=false;
}

public void desenhaTent() {
  // Draws active blocks at their stored x plus pv. Tips are drawn 30 px wide and 5 px lower, other
  // blocks 25 px.
  for (int i = 0; i< tamanhoTentaculos*quantTentaculos; i=i+1) {
    if (tentaculos[i][3] ==  1) {//[0]'x' [1]'y' x_ sao  x e y inicial   [3]=state 
      if (tentaculos[i][4] ==1)image(pontaTentaculo, tentaculos[i][0]+pv, tentaculos[i][1]+5, 30, 30);
      else image(tentaculo, tentaculos[i][0]+pv, tentaculos[i][1], 25, 25);
    }
  }
}

public void tubarao() { //################################################### TUBARAO ANGRY-BIRD 
  if (inicioJogo) {
    // The first 9 frames of every 100 title frames show the eating frames. Otherwise the swim
    // frames change every 3 frames.
    if (tempAnim%100<3) image(tubaMergu1, xTuba, yTuba, 360, 240);
    else if (tempAnim%100<6) image(tubaMergu2, xTuba, yTuba, 360, 240);
    else if (tempAnim%100<9) image(tubaMergu3, xTuba, yTuba, 360, 240);
    else if (tempAnim%9<3) image(tuba1, xTuba, yTuba, 360, 240);
    else if (tempAnim%9<6) image(tuba2, xTuba, yTuba, 360, 240);
    else image(tuba3, xTuba, yTuba, 360, 240);
  } else {
    if (red) tint(255, 0, 0);
    // The edge test runs before moving, and tubaraoReinicio puts the shark exactly on the right
    // limit. So the first frame after any reset already counts as a right-edge touch.
    if (xTuba>= width-tuba1.width/4 && !vitoria) {
      tubaDireita = false;
      toqueLateral();
    } else if (xTuba<= tuba1.width/4 && !vitoria) {
      tubaDireita = true;
      toqueLateral();
    }

    if (tubaDireita) {
      xTuba += vTuba;
      wDTuba=tuba1.width;
      wETuba=0;
    } else {
      xTuba -= vTuba;
      wDTuba=0;
      wETuba=tuba1.width;
    }

    // While eating, the speed is 1. From tempTuba+20 the diver is hidden and the warning plays.
    // The shark keeps going to an edge, where toqueLateral takes the life. colisaoTuba is skipped
    // meanwhile, so the harpoon cannot hit the shark.
    if (devorado) { //mergulhador está sendo devorado
      if (temp<tempTuba+10) image(tubaMergu1, xTuba, yTuba, 90, 60, wDTuba, 0, wETuba, tuba1.height);
      else if (temp<tempTuba+20) image(tubaMergu2, xTuba, yTuba, 90, 60, wDTuba, 0, wETuba, tuba1.height);
      else if (temp<tempTuba+30) {
        image(tubaMergu3, xTuba, yTuba, 90, 60, wDTuba, 0, wETuba, tuba1.height);
        mergulhadorDevorado=true;
        if (temp==tempTuba+20) {
          faltaoxi.play();
          faltaoxi.amp(0.25f);
        }
      } else image(tubaMergu4, xTuba, yTuba, 90, 60, wDTuba, 0, wETuba, tuba1.height);
    } else {
      if (temp%240<10) image(tubaMergu1, xTuba, yTuba, 90, 60, wDTuba, 0, wETuba, tuba1.height); 
      else if (temp%240<20) image(tubaMergu2, xTuba, yTuba, 90, 60, wDTuba, 0, wETuba, tuba1.height);
      else if (temp%240<30) image(tubaMergu3, xTuba, yTuba, 90, 60, wDTuba, 0, wETuba, tuba1.height);
      else if (temp%30<10)  image(tuba1, xTuba, yTuba, 90, 60, wDTuba, 0, wETuba, tuba1.height); //01-10 ==1quadros
      else if (temp%30<20) image(tuba2, xTuba, yTuba, 90, 60, wDTuba, 0, wETuba, tuba1.height); //11-20==2quadros
      else image(tuba3, xTuba, yTuba, 90, 60, wDTuba, 0, wETuba, tuba1.height);
      colisaoTuba();
    }// fim
  }// fim else
}//fim tubarao

public void tubaraoReinicio() {
  // Starts on the right limit at y 140 (height/5) with speed 3, so speed gained from level ups is
  // lost at every reset.
  xTuba = width-tuba1.width/4;
  yTuba = height*1/5;
  vTuba = 3;
}
public void colisaoTuba() {
  // The harpoon test uses a quarter of the sprite's image size, less 5 px, as the half extents of
  // the shark's box.
  if (tiroArpao && xTuba-tuba1.width/4+5< xArpao+7 && xTuba+tuba1.width/4-5 > xArpao-7 && yTuba-tuba1.height/4+5< yArpao &&
    yTuba+tuba1.height/4-5 >yArpao-20 ) {  
    tubarao.play();
    tubarao.amp(0.25f);
    tubaraoReinicio();
    ponto=ponto+100;
    tiroArpao=false;
  }
  // A catch needs the exact y equality, which toqueLateral sets only once the shark is within a
  // third of the sprite's height above the diver.
  if (xTuba > xMergu-mergulhador1.width/4-30 && xTuba <xMergu+mergulhador1.width/4+30 && yTuba == yMergu && !vitoria) {
    devorado = true;
    tempTuba = temp;
    vTuba =1;
  }
}
public void toqueLateral() {
  // At the edge after eating, the shark resets and the life is lost, unless the ink curtain is
  // already on its way to take it.
  if (devorado) {
    devorado = false;
    mergulhadorDevorado=false;
    tubaraoReinicio();
    if (!toqueFundo) morteMergulhador();
  } else if (!vitoria) {
    // Otherwise each edge touch adds 2 to the speed and drops the shark by a fifth of the sprite
    // height. Once close enough it snaps to the diver's row and stays there until a reset.
    vTuba += 2;
    if (yTuba>yMergu-mergulhador1.height/3 && vidas>0)  yTuba = yMergu;
    else yTuba += tuba1.height/5;
  }
}

public static void main(String[] passedArgs) {
  // Launches the sketch by class name and appends any passed arguments for PApplet.
  String[] appletArgs = {"namethisgame3"};
  if (passedArgs != null) {
    PApplet.main(concat(appletArgs, passedArgs));
  } else {
    PApplet.main(appletArgs);
  }
}
}
