/*
 * A mutable pair with no equals or hashCode, so two Ij objects compare by identity.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.mySholo;

/**
 * A board square: row i, column j.
 */
public class Ij
{
    public int i, j;

    public Ij(int i, int j)
    {
        this.i = i;
        this.j = j;
    }
}
