package com.eltalor.h5shouyougame.bean;

/** A search result row (GAME_SREACH): the fields of a game row. */
public class SreachGameBean extends GameBean {
}
