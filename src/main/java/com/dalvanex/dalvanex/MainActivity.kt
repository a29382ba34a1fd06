/*
 * Hosts the app's drawer-and-toolbar shell. It inflates the layout and ties the navigation drawer
 * and action bar to one NavController, then sends toolbar icons, menu actions and the back button
 * to destinations in that graph. A SessionManager built from the Google sign-in client holds the
 * login state, which decides the options menu, the drawer header and whether unread counts are
 * fetched. On a fresh start, the feature saved in "userFeaturePref" picks the first destination.
 * Count badges are filled first from the launch intent's extras, then from the backend's reply if
 * one arrives.
 */
package com.dalvanex.dalvanex

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.navigation.NavigationView
import com.dalvanex.dalvanex.accessControl.LogUtil.GoogleSignInManager
import com.dalvanex.dalvanex.accessControl.LogUtil.SessionManager
import com.dalvanex.dalvanex.accessControl.Login
import com.dalvanex.dalvanex.accessControl.Register
import com.dalvanex.dalvanex.databinding.ActivityMainBinding
import com.dalvanex.dalvanex.settings.FeatureSet
import com.dalvanex.dalvanex.toolbarControl.ToolClient
import com.dalvanex.dalvanex.toolbarControl.ToolData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var sessionManager: SessionManager
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding

    @SuppressLint("SetTextI18n", "DiscouragedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        googleSignInClient = GoogleSignInManager.getClient(this)
        // The session manager is built here, before anything reads login state: updateNavUsername
        // on the next line, the login check below and onCreateOptionsMenu all depend on it.
        sessionManager = SessionManager(this, googleSignInClient)
        updateNavUsername()

        setSupportActionBar(binding.appBarMain.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // The destinations in this set are top-level. On them the toolbar shows the drawer icon
        // instead of an up arrow, and navigateUp opens the drawer.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow,
                R.id.nav_competition, R.id.nav_school, R.id.nav_cg_gov,
                R.id.nav_notification, R.id.nav_message,R.id.nav_schoolListStartFragment
            ),
            drawerLayout
        )

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // This replaces the listener that setupWithNavController installed, so only home, gallery
        // and slideshow navigate from the drawer. Any other item returns false and is not marked
        // selected, but the drawer closes in every case.
        navView.setNavigationItemSelectedListener { menuItem ->
            val handled = when (menuItem.itemId) {
                R.id.nav_home -> { navController.navigate(R.id.nav_home); true }
                R.id.nav_gallery -> { navController.navigate(R.id.nav_gallery); true }
                R.id.nav_slideshow -> { navController.navigate(R.id.nav_slideshow); true }
                else -> false
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            handled
        }


        sharedPreferences = getSharedPreferences("userFeaturePref", MODE_PRIVATE)
        val selectedFeature = sharedPreferences.getString("selectedFeature", "")
        // This runs only when savedInstanceState is null, so a back stack restored after
        // recreation is not overridden. A stored value that matches no branch leaves the graph's
        // start destination in place.
        if (savedInstanceState == null) selectedFeature?.let {
            when (it) {
                "School" -> navController.navigate(R.id.nav_school)
                "Government" -> navController.navigate(R.id.nav_cg_gov)
                "Default" -> navController.navigate(R.id.nav_home)
                "Competition" -> navController.navigate(R.id.nav_competition)
                else -> { }
            }
        }

        binding.appBarMain.notificationIcon.setOnClickListener {
            navigateToNotificationFragment()
        }

        // Set up messageIcon click listener
        binding.appBarMain.messageIcon.setOnClickListener {
            navigateToMessageFragment()
        }

        binding.appBarMain.home.setOnClickListener {
            navigateToHomeFragment()
        }

        // Set notification and message counts
        showCounts(intent.getStringExtra("notCount"), intent.getStringExtra("msgCount"))
        // A logged-in user's counts come from the backend when the app starts.
        if (sessionManager.isLoggedIn()) {
            // The request is asynchronous. Retrofit on Android delivers its callbacks on the main
            // thread, which showCounts needs because it touches views. Until a reply arrives, the
            // intent-extra values stay on screen.
            ToolClient.toolServices.getToolData(sessionManager.getToken().toString()).enqueue(object : Callback<List<ToolData>> {
                override fun onResponse(call: Call<List<ToolData>>, response: Response<List<ToolData>>) {
                    // Only the first list element is used. A null body, as with an unsuccessful
                    // response, or an empty list leaves the badges unchanged.
                    response.body()?.firstOrNull()?.let { showCounts(it.notCount, it.msgCount) }
                }

                // A failed request is ignored, so whatever showCounts set from the intent extras
                // remains.
                override fun onFailure(call: Call<List<ToolData>>, t: Throwable) {}
            })
        }
    }

    /**
     * Badges are only ever shown here, never hidden. For example, if the intent gives "3" and the
     * backend later gives "", the badge keeps showing 3.
     */
    private fun showCounts(notCount: String?, msgCount: String?) {
        // When one is null or empty, the badge keeps its layout visibility.
        if (!notCount.isNullOrEmpty()) {
            binding.appBarMain.notificationCount.text = notCount
            binding.appBarMain.notificationCount.visibility = android.view.View.VISIBLE
        }
        if (!msgCount.isNullOrEmpty()) {
            binding.appBarMain.messageCount.text = msgCount
            binding.appBarMain.messageCount.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * The framework calls this when the menu is first built and again after invalidateOptionsMenu.
     * That is how logging out swaps in the logged-out menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (sessionManager.isLoggedIn()) {
            menuInflater.inflate(R.menu.main_logged_in, menu)
        } else {
            menuInflater.inflate(R.menu.main, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_login -> {
                startActivity(Intent(this, Login::class.java))
                true
            }
            R.id.action_register -> {
                startActivity(Intent(this, Register::class.java))
                true
            }
            R.id.action_feature_settings -> {
                startActivity(Intent(this, FeatureSet::class.java))
                true
            }
            // The order matters: the session is cleared first, so the header refresh reads the
            // logged-out state, and then the menu is rebuilt from it.
            R.id.action_logout -> {
                sessionManager.logout()
                updateNavUsername()
                invalidateOptionsMenu()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // If the NavController cannot go up, this falls back to the activity's default handling.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    @SuppressLint("SetTextI18n")
    private fun updateNavUsername() {
        val userName = sessionManager.getName()
        val userImage = sessionManager.getImage()

        val headerView: View = binding.navView.getHeaderView(0)
        val navUsername: TextView = headerView.findViewById(R.id.nav_username)
        val navImage: ImageView = headerView.findViewById(R.id.nav_user_profile)

        // The stored name is shown only when the user is logged in and the name is non-empty.
        // Otherwise the header title string appears. Both branches set the view VISIBLE.
        if (sessionManager.isLoggedIn() && !userName.isNullOrEmpty()) {
            navUsername.text = userName
            navUsername.visibility = View.VISIBLE
        } else {
            navUsername.text = getString(R.string.nav_header_title)
            navUsername.visibility = View.VISIBLE
        }

        // This check does not consult isLoggedIn, so after logout the header image depends only on
        // what getImage returns.
        if (!userImage.isNullOrEmpty()) {
            // Load the user's image if it exists
            Glide.with(this)
                .load(userImage) // URL or resource to load
                .into(navImage)
        } else {
            // Show the launcher icon if no image exists
            navImage.setImageResource(R.mipmap.ic_launcher)
        }
    }

    /**
     * Each navigation helper looks up the NavController again instead of keeping one in a field.
     */
    private fun navigateToHomeFragment() {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        navController.navigate(R.id.nav_home)
    }


    private fun navigateToNotificationFragment() {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        navController.navigate(R.id.nav_notification)
    }

    private fun navigateToMessageFragment() {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        navController.navigate(R.id.nav_message)
    }

    override fun onBackPressed() {
        // Check if user is on Home Fragment, then exit the app
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // On the home destination the activity finishes instead of popping the back stack, so any
        // entries beneath home are not revisited. On any other destination, back pops normally.
        if (navController.currentDestination?.id == R.id.nav_home) {
            finish() // Exit the app from Home Fragment
        } else {
            super.onBackPressed() // Default behavior otherwise
        }
    }
}
