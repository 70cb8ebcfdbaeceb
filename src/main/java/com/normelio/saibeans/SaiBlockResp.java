package com.normelio.saibeans;

import java.util.List;

/**
 * The server's blocks.
 */
public class SaiBlockResp extends SaiResp<List<SaiBlockBean>> {
}
