/*
 * Shows a school's gallery categories in a three-column grid and opens a category's images in
 * SchoolCatImages when one is tapped. onCreateView reads the selected school id from
 * SharedPreferencesManager and passes it to fetchGalleryImages, which sends an asynchronous
 * Retrofit request. The callback builds a new GalleryAdapter from the returned list, or reports
 * the outcome through showSnackbar. onResume repeats the request with the stored id, so
 * onCreateView must set schoolId before onResume runs.
 */
package com.dalvanex.dalvanex.ui.school.gallery

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.GalleryAdapter
import com.dalvanex.dalvanex.ui.school.message.GalleryCategoryResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolGalleryList : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var galleryAdapter: GalleryAdapter
    /**
     * Set once in onCreateView and read again by every onResume; because it is lateinit, reading
     * it before that throws.
     */
    private lateinit var schoolId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_school_gallery_list, container, false)
        recyclerView = view.findViewById(R.id.schoolGalleryRecycler)

        // Set the layout manager to a 3-column grid
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        fetchGalleryImages(schoolId)

        return view
    }

    override fun onResume() {
        super.onResume()

        fetchGalleryImages(schoolId)  // Reload data
    }

    /**
     * Retrofit runs the request in the background and calls onResponse or onFailure later, by
     * which time the fragment may be detached or its view gone.
     */
    private fun fetchGalleryImages(schoolId: String) {
        val call = ApiClient.apiServiceGalleryCat.getGalleryCat(schoolId)

        call.enqueue(object : Callback<GalleryCategoryResponse> {
            override fun onResponse(
                call: Call<GalleryCategoryResponse>,
                response: Response<GalleryCategoryResponse>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()
                    // The body is used only when it exists, its status is the literal "success"
                    // and its data list is non-null; any other body goes to the message branch.
                    if (data != null && data.status == "success" && data.data != null) {
                        if (data.data!!.isNotEmpty()) {
                            // Initialize the galleryAdapter with images
                            galleryAdapter = GalleryAdapter(context ?: return, data.data!!)
                            recyclerView.adapter = galleryAdapter
                            // The listener keeps this response's list, so a tapped position is
                            // looked up in the same data the adapter was built from.
                            galleryAdapter.setOnItemClickListener(object :GalleryAdapter.OnItemClickListener{
                                override fun onItemClicking(position: Int) {
                                    val images = data.data!![position]
                                    val intent = Intent(requireContext(),SchoolCatImages::class.java)
                                    intent.putExtra("SCHOOL_ID", schoolId)
                                    intent.putExtra("CATEGORY",images.category)
                                    // The category's images are converted to an array and passed
                                    // as a Serializable extra, together with the school id and
                                    // category name under these keys.
                                    intent.putExtra("IMAGES", images.images.toTypedArray() as Serializable)
                                    startActivity(intent)
                                }

                            })

                        } else {
                            showSnackbar("No images found for the given school ID.")
                        }
                    } else {
                        // Shows the server's own message when there is one, and a generic text
                        // when the body or its message is null.
                        showSnackbar(data?.message ?: "Failed to load gallery categories.")
                    }
                } else {
                    showSnackbar("Failed to fetch data")
                }
            }

            // Transport errors, such as no connection or a timeout, arrive here instead of in
            // onResponse. The throwable is logged and its message is shown.
            override fun onFailure(call: Call<GalleryCategoryResponse>, t: Throwable) {
                Log.e("SchoolGallery", "Failed to fetch data", t)
                showSnackbar("Failed to fetch data: ${t.message}")
            }
        })
    }

    /**
     * When the fragment has no view, for example after it is destroyed, a late callback shows
     * nothing instead of using a missing view.
     */
    private fun showSnackbar(message: String) {
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

}
